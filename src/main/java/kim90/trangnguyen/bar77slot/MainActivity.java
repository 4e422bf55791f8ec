/*
 * Builds the screen in code: a RelativeLayout holding a square lamp near the top centre and a
 * full-screen game-over overlay sized from the display metrics. The overlay is shown with the high
 * score stored in this activity's private preferences, and then the lamp animation starts.
 */
package kim90.trangnguyen.bar77slot;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

/** The launcher: shows the lamp and the game-over overlay with the stored high score. */
public class MainActivity extends Activity {
    LED myLED;
    GameOverView myGOView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout myLayout = new RelativeLayout(this);
        setContentView(myLayout);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // Den LED o giua phia tren man hinh
        myLED = new LED(this);
        // The lamp is a square with a side of a width/8; for a width of 800 that is 100 px.
        RelativeLayout.LayoutParams frameLED = new RelativeLayout.LayoutParams(width / 8, width / 8);
        // A left margin of width/2 - width/16 centres the square horizontally: 800 gives 400 - 50
        // = 350, so it spans 350 to 450 with a top gap of 50.
        frameLED.setMargins(width / 2 - width / 16, width / 16, 0, 0);
        myLayout.addView(myLED, frameLED);

        // Man hinh game over phu toan bo man hinh
        myGOView = new GameOverView(this);
        // The arguments go height first, then width.
        myGOView.initWithSize(height, width);
        RelativeLayout.LayoutParams frameGO = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        myLayout.addView(myGOView, frameGO);
        // The key falls back to 0 when nothing is stored yet.
        myGOView.showGOWithScore(getPreferences(MODE_PRIVATE).getInt("highscore", 0));
        myLED.animationRun();
    }

    public void updateNewGame() {
        myLED.TurnON();
    }

    public void getHighScore() {
        // The value is read again at each call, so the toast always shows the currently stored
        // score.
        Toast.makeText(this, "High score: " + getPreferences(MODE_PRIVATE).getInt("highscore", 0),
                Toast.LENGTH_SHORT).show();
    }
}
