/*
 * Robolectric tests that seed the high score into the preferences the activity reads and start it
 * through the package's launcher intent. They then click the overlay's buttons by label and check
 * overlay visibility, the lamp's animation and alpha, toasts, and started intents. The last test
 * builds an overlay directly and checks its pixel layout.
 */
package kim90.trangnguyen.bar77slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout.LayoutParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity launch(int highScore) {
        // "MainActivity" is the file name that getPreferences uses for this activity. commit()
        // writes synchronously, so the score is stored before onCreate reads it.
        app.getSharedPreferences("MainActivity", 0).edit().putInt("highscore", highScore).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This also checks that the manifest makes MainActivity the launcher.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() drives create, start and resume, so onCreate has already run.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Only direct children are searched, by exact label. The thrown AssertionError fails the test
     * when a label is absent.
     */
    static Button button(GameOverView view, String word) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof Button && word.equals(((Button) child).getText().toString())) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button " + word);
    }

    @Test
    public void startShowsStoredHighScoreOrZero() {
        // This activity is built before anything is seeded, so the default of 0 must appear.
        GameOverView fresh = Robolectric.buildActivity(MainActivity.class).setup().get().myGOView;
        assertEquals("0", fresh.lblBestValue.getText().toString());
        GameOverView view = launch(120).myGOView;
        assertTrue(view.isShown());
        assertEquals("120", view.lblBestValue.getText().toString());
    }

    @Test
    public void newGameHidesOverlayAndLightsLed() {
        MainActivity activity = launch(5);
        button(activity.myGOView, "Play").performClick();
        assertEquals(View.GONE, activity.myGOView.getVisibility());
        // After Play, the lamp must have no running animation and full opacity.
        assertNull(activity.myLED.getAnimation());
        assertEquals(1f, activity.myLED.getAlpha(), 0f);
    }

    @Test
    public void highScoreHidesOverlayAndToastsScore() {
        MainActivity activity = launch(77);
        button(activity.myGOView, "Best").performClick();
        assertEquals(View.GONE, activity.myGOView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("77"));
    }

    @Test
    public void rateOpensMarketThenWebPage() {
        MainActivity activity = launch(0);
        String store = "details?id=kim90.trangnguyen.bar77slot";
        button(activity.myGOView, "Rate").performClick();
        // On the first click, no resolver check is active, so the market intent is recorded as
        // started.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://" + store), market.getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/" + store);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Only the web URI gets a resolving activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market intent now fails, and the test expects the view to
        // fall back to the web page.
        shadowOf(app).checkActivities(true);
        button(activity.myGOView, "Rate").performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void ledFadesOutAndTurnsOff() {
        LED led = launch(0).myLED;
        // The fade lasts 1000 ms, and fill-after keeps its end state after it finishes.
        assertEquals(1000, led.getAnimation().getDuration());
        assertTrue(led.getAnimation().getFillAfter());
        led.TurnOFF();
        assertEquals(0f, led.getAlpha(), 0f);
    }

    @Test
    public void overlayLayoutFollowsSize() {
        GameOverView view = new GameOverView(app);
        // For height 1600 and width 800, the square of side 800 is centred vertically with a top
        // margin of (1600 - 800) / 2 = 400.
        view.initWithSize(1600, 800);
        LayoutParams square = (LayoutParams) view.getChildAt(0).getLayoutParams();
        assertEquals(800, square.width);
        assertEquals(800, square.height);
        assertEquals(400, square.topMargin);
        String[] words = {"Play", "Best", "Rate"};
        // Each button is 150 wide, and their left edges are 175 apart, which leaves a 25 px gap
        // between buttons.
        int[] lefts = {150, 325, 500};
        for (int i = 0; i < 3; i++) {
            LayoutParams area = (LayoutParams) button(view, words[i]).getLayoutParams();
            assertEquals(150, area.width);
            assertEquals(100, area.height);
            assertEquals(lefts[i], area.leftMargin);
            assertEquals(950, area.topMargin);
        }
        assertEquals(66f, view.lblBestValue.getTextSize(), 0f);
    }
}
