/*
 * Starts a direct download when the download prompt asks for one. It first sets the directDownload
 * flag, so later download clicks on the same page skip the dialog until PageChangeListener clears
 * it. It then reports the download, shows a progress dialog and fetches the current wallpaper
 * under a time-stamped name.
 */
package app.wallpapers.listener;

import app.ui.WallpaperSetter;
import app.ui.download.DownloadPrompt;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.AppActions;

public class WallpaperDownloadListener implements DownloadPrompt.Listener {
    public final ImageViewerActivity activity;

    public WallpaperDownloadListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadRequested() {
        ImageViewerActivity.setDirectDownload(activity,true);
        AppActions.sendPopularity(ImageViewerActivity.wallpapers.get(
                ImageViewerActivity.getViewPager(
                        activity).getCurrentItem()),
                1);
        // Show progress dialog
        ImageViewerActivity.getDialogHelper(activity).showProgressDialog(
                activity.getResources().getString(R.string.dialog_downloading),
                ImageViewerActivity.getDialogContent(activity));
        // Same pattern as the other download paths: day, month, year, an underscore, then hour,
        // minute, second and milliseconds.
        String filename = "Wallpaper - " +
                new SimpleDateFormat("ddMMyyyy_HHmmssSS").format(
                        new Date());
        WallpaperSetter.getInstance().fetchWallpaper(activity,
                ImageViewerActivity.wallpapers.get(
                        ImageViewerActivity.getViewPager(
                                activity).getCurrentItem())
                        .getLink(),
                filename);
    }

}
