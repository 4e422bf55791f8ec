/*
 * An image view showing the LED drawable that can flash: animationRun lights it, fades it out over
 * one second and keeps it dark until TurnON.
 */
package kim90.trangnguyen.bar77slot;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class LED extends ImageView {

    public LED(Context context) {
        super(context);
        setBackgroundResource(R.drawable.led);
    }

    public void animationRun() {
        // Cancels any fade still running so each call restarts from fully lit.
        TurnON();
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);
        fadeOut.setStartOffset(0);
        // Holds the final transparent frame; clearAnimation in TurnON removes it.
        fadeOut.setFillAfter(true);
        this.startAnimation(fadeOut);
    }

    public void TurnON() {
        clearAnimation();
        setAlpha(1.0f);
    }

    public void TurnOFF() {
        // Changes only the view's alpha and leaves any running animation in place.
        setAlpha(0.0f);
    }

}
