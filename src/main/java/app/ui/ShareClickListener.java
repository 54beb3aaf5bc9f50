/*
 * Handles the bottom sheet's button found by the rateBTN id: if the sheet has a listener, its
 * activity, reached by casting to WallpapersActivityListener, goes to AppActions.rateApp;
 * otherwise a click does nothing.
 */
package app.ui;

import android.view.View;

import app.wallpapers.listener.WallpapersActivityListener;

import util.AppActions;

public class ShareClickListener implements android.view.View.OnClickListener {


    public ShareClickListener(DialogHelper.BottomSheetFragment bottomSheetFragment) {
        sheet = bottomSheetFragment;
    }



    @Override
    public void onClick(View v) {
        if (DialogHelper.BottomSheetFragment.getListener(sheet) != null)
            AppActions.rateApp(((WallpapersActivityListener) DialogHelper.BottomSheetFragment.getListener(sheet)).activity);
    }

    public final DialogHelper.BottomSheetFragment sheet;
}
