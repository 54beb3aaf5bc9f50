/*
 * Handles the bottom sheet's follow button: if the sheet has a listener, it casts it to
 * WallpapersActivityListener and passes that listener's activity to AppActions.openInstagram; with
 * no listener a click does nothing.
 */
package app.ui;

import android.view.View;

import app.wallpapers.listener.WallpapersActivityListener;

import util.AppActions;

public class FollowClickListener implements android.view.View.OnClickListener {


        public FollowClickListener(DialogHelper.BottomSheetFragment bottomSheetFragment) {
            sheet = bottomSheetFragment;
        }



        @Override
        public void onClick(View v) {
            if (DialogHelper.BottomSheetFragment.getListener(sheet) != null)
                AppActions.openInstagram(((WallpapersActivityListener) DialogHelper.BottomSheetFragment.getListener(sheet)).activity);
        }

        public final DialogHelper.BottomSheetFragment sheet;
    }
