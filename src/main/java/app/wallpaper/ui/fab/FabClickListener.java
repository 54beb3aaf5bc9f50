/*
 * Toggles a FabMenu. When expanded is true, it rotates the button to 45 degrees and shows each
 * sub-layout with the show animation. Otherwise it rotates the button back to 0 and plays the hide
 * animation, hiding each layout when its animation ends. The flag is flipped at the end of each
 * branch, so expanded is true while the sub-layouts are hidden and false while they show.
 */
package app.wallpaper.ui.fab;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.solodevs.gameswallpapers.R;

public class FabClickListener implements android.view.View.OnClickListener {

    public final FabMenu menu;

    public FabClickListener(FabMenu menu)
    {
        this.menu = menu;
    }


    @Override
    public void onClick(View view) {
        if(menu.expanded)
        {
            menu.fab.animate().rotation(45f).setDuration(500).start();

            for (LinearLayout l : menu.subLayouts) {
                // Made visible before its animation starts, so the layout is drawn while it
                // animates in.
                l.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(menu.context, R.anim.fab_show_animation);
                l.startAnimation(animation);
            }
            menu.expanded = false;
        } else {
            menu.fab.animate().rotation(0f).setDuration(500).start();
            for (LinearLayout l : menu.subLayouts) {
                Animation animation = AnimationUtils.loadAnimation(menu.context, R.anim.fab_hide_animation);
                l.startAnimation(animation);
                // The listener is set just after startAnimation, but the animation runs on later
                // frames, so onAnimationEnd still reaches it and sets the layout GONE.
                animation.setAnimationListener(new LayoutHideListener(menu, l));
            }
            menu.expanded = true;

        }
    }
}
