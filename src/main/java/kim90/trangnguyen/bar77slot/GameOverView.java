/*
 * Builds a game-over overlay from the given size: a translucent layer holding a square background
 * image centered vertically, a gold score label, and three transparent buttons. The creator must
 * call initWithSize once before showGOWithScore, because the label exists only after it. Play and
 * Best hide the overlay and hand control to the hosting MainActivity, so the Context passed in
 * must be that activity. Rate opens the store page and leaves the overlay showing.
 */
package kim90.trangnguyen.bar77slot;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameOverView extends RelativeLayout {
    final Context myContext;
    /**
     * Points to this overlay so the anonymous click listeners below can reach it; inside a
     * listener, this means the listener itself.
     */
    GameOverView myGOView;
    /**
     * Null until initWithSize runs.
     */
    TextView lblBestValue;

    @SuppressWarnings("deprecation")
    public GameOverView(Context context) {
        super(context);

        // Cai dat cho man hinh game opver
        setBackgroundColor(Color.parseColor("#68000000"));

        myContext = context;
        myGOView = this;
    }

    public void initWithSize(int height, int width) {
        // tao hinh hien thi game over
        ImageView bgrMain = new ImageView(myContext);
        bgrMain.setBackgroundResource(R.drawable.bgrgoover);
        // A width-by-width square whose top margin centers it vertically: height 1280 and width
        // 800 give a top of 640 - 400 = 240.
        RelativeLayout.LayoutParams frame= new RelativeLayout.LayoutParams(width, width);
        frame.setMargins(0, height / 2 - width / 2, 0, 0);
        myGOView.addView(bgrMain, frame);

        // tao va dat noi dung chuc nang cho cac nut reset, highscore, rate
        Button btnNewGame = new Button(myContext);
        // Each tap area is 3/16 by 1/8 of the width (150 by 100 for width 800) and is transparent,
        // showing one word over the background art.
        RelativeLayout.LayoutParams btnNewframe= new RelativeLayout.LayoutParams(width * 3 / 16, width / 8);
        // With width 800 and height 1280, the three buttons start at x 150, 325 and 500, 25 apart.
        // They share one row at y 790, just below the label.
        btnNewframe.setMargins(width / 2 - width * 5 / 16, height / 2 + width * 3 / 16, 0, 0);
        btnNewGame.setBackgroundColor(Color.TRANSPARENT);
        btnNewGame.setText("Play");
        myGOView.addView(btnNewGame, btnNewframe);
        btnNewGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the overlay first, then hands off to the activity.
                myGOView.setVisibility(GONE);
                // Throws ClassCastException if the context is not a MainActivity.
                MainActivity myActivity = (MainActivity) myContext;
                myActivity.updateNewGame();
            }
        });

        Button btnHighScore = new Button(myContext);
        RelativeLayout.LayoutParams btnHSframe= new RelativeLayout.LayoutParams(width * 3 / 16, width / 8);
        btnHSframe.setMargins(width / 2 - width * 3 / 32, height / 2 + width * 3 / 16, 0, 0);
        btnHighScore.setBackgroundColor(Color.TRANSPARENT);
        btnHighScore.setText("Best");
        myGOView.addView(btnHighScore, btnHSframe);
        btnHighScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGOView.setVisibility(GONE);
                MainActivity myActivity = (MainActivity) myContext;
                myActivity.getHighScore();
            }
        });

        Button btnRate = new Button(myContext);
        RelativeLayout.LayoutParams btnRateframe= new RelativeLayout.LayoutParams(width * 3 / 16, width / 8);
        btnRateframe.setMargins(width / 2 + width / 8, height / 2 + width * 3 / 16, 0, 0);
        btnRate.setBackgroundColor(Color.TRANSPARENT);
        btnRate.setText("Rate");
        myGOView.addView(btnRate, btnRateframe);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity myActivity = (MainActivity) myContext;
                String appPackageName = myActivity.getPackageName();
                // The market link needs an app that handles it. When no activity does, the same
                // package is opened as a web page instead. The overlay stays visible either way.
                try {
                    myActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    myActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Tao label hien thi diem
        lblBestValue = new TextView(myContext);
        RelativeLayout.LayoutParams frameBestValue= new RelativeLayout.LayoutParams(width, width / 8);
        // Spans the full width starting at the vertical center. For height 1280 and width 800 it
        // ends at y 740, above the button row.
        frameBestValue.setMargins(0, height / 2, 0, 0);
        lblBestValue.setTypeface(null, Typeface.BOLD);
        // The size is in raw pixels; width 800 gives 66.
        lblBestValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 12);
        lblBestValue.setTextColor(Color.parseColor("#ffdc6e"));
        lblBestValue.setGravity(Gravity.CENTER);
        myGOView.addView(lblBestValue, frameBestValue);
    }

    /**
     * Requires initWithSize first. Only replaces the label text and does not change the overlay's
     * visibility.
     */
    public void showGOWithScore(int highScore) {
        // set diem va hien thi khi gameover
        lblBestValue.setText("" + highScore);
    }
}
