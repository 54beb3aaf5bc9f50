/*
 * Runs the download once the download dialog's countdown confirms it. It closes the dialog, stops
 * the dialog content, reports the download, shows a progress dialog, and hands the current
 * wallpaper's link and a time-stamped file name to WallpaperSetter. These are the same steps and
 * the same file name pattern as the direct download path.
 */
package app.wallpapers.listener;

import androidx.appcompat.app.AlertDialog;

import app.ui.CountdownTimer;
import app.ui.WallpaperSetter;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.AppActions;

public class DownloadDialogListener implements CountdownTimer.CountdownListener {
    public final ImageViewerActivity activity;

    public DownloadDialogListener(ImageViewerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDownloadConfirmed(AlertDialog dialog) {
        // A null or already hidden dialog is skipped, so a confirmation that arrives after the
        // dialog closed still starts the download.
        if (dialog!=null)
            if (dialog.isShowing())
                dialog.dismiss();
        ImageViewerActivity.getDialogContent(activity).stop();
        AppActions.sendPopularity(ImageViewerActivity.wallpapers.get( ImageViewerActivity.getViewPager(activity).getCurrentItem()),1);
        ImageViewerActivity.getDialogHelper(activity).showProgressDialog(
                activity.getResources().getString(R.string.dialog_downloading),
                ImageViewerActivity.getDialogContent(activity));
        String filename="Wallpaper - "+new SimpleDateFormat("ddMMyyyy_HHmmssSS").format(new Date());
        WallpaperSetter.getInstance().fetchWallpaper(activity,
                ImageViewerActivity.wallpapers.get(
                        ImageViewerActivity.getViewPager(
                                activity).getCurrentItem())
                        .getLink(),
                filename);
    }

}
