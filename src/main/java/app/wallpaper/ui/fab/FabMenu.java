/*
 * Shared state for a floating action button menu: the button, a label layout, its sub-layouts, and
 * the expanded flag that FabClickListener reads and flips on each click.
 */
package app.wallpaper.ui.fab;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class FabMenu {

    public Context context;
    public ArrayList<LinearLayout> subLayouts;
    public boolean expanded;
    public FloatingActionButton fab;
    public LinearLayout labelLayout;

    public FabMenu(Context context, FloatingActionButton b, LinearLayout l){
        this.context = context;
        fab = b;
        labelLayout = l;

        // The list starts empty, so until layouts are added a click only rotates the button.
        subLayouts = new ArrayList<>();


    }
}
