/*
 * Applies the current wallpaper once the user picks an option in the set-as dialog. It reports the
 * choice to AppActions with 2, where the download paths pass 1, then shows a setting progress
 * dialog. Finally it passes the link and the chosen option to WallpaperSetter.downloadAndApply.
 */
package app.wallpapers.listener;

import android.content.DialogInterface;

import app.ui.WallpaperSetter;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

import util.AppActions;

public class SetWallpaperOptionListener implements android.content.DialogInterface.OnClickListener {
    public final SetWallpaperClickListener listener;

    public SetWallpaperOptionListener(SetWallpaperClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppActions.sendPopularity(ImageViewerActivity.wallpapers.get(
                ImageViewerActivity.getViewPager(
                        listener.activity).getCurrentItem()),
                2);
        // Show set dialog
        ImageViewerActivity.getDialogHelper(listener.activity).showProgressDialog(
                listener.activity.getResources().getString(R.string.dialog_set_wallpaper),
                ImageViewerActivity.getDialogContent(listener.activity));
        // which is the position of the tapped dialog option and is forwarded as is.
        WallpaperSetter.getInstance().downloadAndApply(listener.activity,
                ImageViewerActivity.wallpapers.get(
                        ImageViewerActivity.getViewPager(
                                listener.activity).getCurrentItem())
                        .getLink(),
                which);
    }
}
