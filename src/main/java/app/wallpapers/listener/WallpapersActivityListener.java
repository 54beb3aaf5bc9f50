/*
 * Binds WallpapersActivity to the bottom sheet's action listener interface by holding the
 * activity; it overrides no actions here.
 */
package app.wallpapers.listener;

import app.ui.DialogHelper;

import com.solodevs.gameswallpapers.WallpapersActivity;

public class WallpapersActivityListener implements DialogHelper.BottomSheetFragment.ActionListener {
    public final WallpapersActivity activity;

    public WallpapersActivityListener(WallpapersActivity activity) {
        this.activity=activity;
    }

}
