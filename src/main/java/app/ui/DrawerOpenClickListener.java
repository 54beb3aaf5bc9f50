/*
 * On click, starts the app-rating flow through AppActions and then closes the holder's drawer; the
 * holder's drawerLayout must already be set.
 */
package app.ui;

import android.view.View;

import util.AppActions;

public class DrawerOpenClickListener implements View.OnClickListener {
    public final MainViewHolder holder;

    public DrawerOpenClickListener(MainViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AppActions.rateApp(this.holder.activity);
        this.holder.drawerLayout.closeDrawer(8388611);
    }
}
