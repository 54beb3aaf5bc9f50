/*
 * Stores the bottom sheet checkbox state in the app preferences through the host activity, but
 * only while the sheet has a listener.
 */
package app.ui;

import android.widget.CompoundButton;

import app.wallpapers.listener.WallpapersActivityListener;
import com.solodevs.gameswallpapers.WallpapersActivity;

public class ToggleCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{


    public ToggleCheckListener(DialogHelper.BottomSheetFragment bottomSheetFragment) {
    sheet = bottomSheetFragment;
    }



    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        // The value is inverted: checking the box saves setRatingDialogShown(false), and
        // unchecking it saves true.
        if (DialogHelper.BottomSheetFragment.getListener(sheet) != null)
            WallpapersActivity.getPreferences(((WallpapersActivityListener) DialogHelper.BottomSheetFragment.getListener(sheet)).activity).setRatingDialogShown(!check);
    }

    public final DialogHelper.BottomSheetFragment sheet;
}
