/*
 * On click, shows a please-wait progress dialog and asks WallpaperSetter to share the image at the
 * current wallpaper's link. This listener only calls shareImage and writes no file itself.
 */
package app.wallpapers.listener;

import android.view.View;

import app.ui.WallpaperSetter;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

public class WallpaperSaveClickListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public WallpaperSaveClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageViewerActivity.getDialogHelper(activity).showProgressDialog(
                activity.getResources().getString(R.string.dialog_please_wait),
                ImageViewerActivity.getDialogContent(activity));
        WallpaperSetter.getInstance().shareImage(activity,
                ImageViewerActivity.wallpapers.get(
                        ImageViewerActivity.getViewPager(
                                activity).getCurrentItem())
                        .getLink());
    }

}
