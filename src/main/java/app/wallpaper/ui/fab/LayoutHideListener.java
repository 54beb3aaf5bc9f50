/*
 * Hides one sub-layout when its hide animation ends, setting it GONE so it takes no layout space;
 * start and repeat events are ignored.
 */
package app.wallpaper.ui.fab;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class LayoutHideListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
        layout.setVisibility(View.GONE);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {}


    public LayoutHideListener(FabMenu fabMenu, LinearLayout linearLayout) {
        layout = linearLayout;
    }


    public final LinearLayout layout;
}
