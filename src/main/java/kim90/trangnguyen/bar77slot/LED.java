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
        // The animation fades from opaque to invisible over one second. FillAfter leaves it
        // invisible until TurnON.
        TurnON();
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(1000);
        animation1.setStartOffset(0);
        animation1.setFillAfter(true);
        this.startAnimation(animation1);
    }

    public void TurnON() {
        // Clears any fill-after animation first, or the held fade would still hide the view
        // despite full alpha.
        clearAnimation();
        setAlpha(1.0f);
    }

    public void TurnOFF() {
        setAlpha(0.0f);
    }

}
