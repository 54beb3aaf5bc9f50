/*
 * Reacts to the viewer's download button by first making sure storage permissions are held.
 * Without them it only asks for them and stops, so the click must be repeated once they are
 * granted. With them, the directDownload flag picks the path. When the flag is set it reports the
 * download, shows a progress dialog and fetches the file at once; otherwise it opens the download
 * dialog with the activity's countdown listener and countdown.
 */
package app.wallpapers.listener;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

import app.ui.WallpaperSetter;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.AppActions;

public class DownloadClickListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public DownloadClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity activity_ = activity;

        // Check and request permissions
        boolean has_permission = true;
        // A result other than 0 (PERMISSION_GRANTED) means the permission is missing. This first
        // branch covers both being missing and the next two cover exactly one, so each request
        // asks only for what is lacking.
        if (ContextCompat.checkSelfPermission(
                activity_, "android.permission.WRITE_EXTERNAL_STORAGE")!=0&&ContextCompat.checkSelfPermission(
                activity_,"android.permission.READ_EXTERNAL_STORAGE")!=0) {
            has_permission=false;
            // Activity.requestPermissions exists only from API 23, so on older versions nothing is
            // requested and the click ends with has_permission false.
            if (Build.VERSION.SDK_INT>=23)
                activity_.requestPermissions(
                        new String[]{
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"},123);
        }
        else if (ContextCompat.checkSelfPermission(
                activity_,"android.permission.WRITE_EXTERNAL_STORAGE")!=0) {
            has_permission=false;
            if (Build.VERSION.SDK_INT>=23)
                activity_.requestPermissions(new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE"},123);
        }
        else if (ContextCompat.checkSelfPermission(
                activity_,"android.permission.READ_EXTERNAL_STORAGE")!=0) {
            has_permission=false;
            if (Build.VERSION.SDK_INT>=23)
                activity_.requestPermissions(new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE"},123);
        }
        // Both paths index the static wallpapers list by the pager's current item, so the list
        // must line up with the pager's pages.
        if (has_permission) {
            // Download image
            if (ImageViewerActivity.isDirectDownload(activity)) {
                // Download without dialog
                AppActions.sendPopularity(ImageViewerActivity.wallpapers.get(
                        ImageViewerActivity.getViewPager(
                                activity).getCurrentItem()),
                        1);
                ImageViewerActivity.getDialogHelper(activity).showProgressDialog(
                        activity.getResources().getString(R.string.dialog_downloading),
                        ImageViewerActivity.getDialogContent(activity));
                // SS is milliseconds padded to at least two digits, so 7 ms gives 07 and 123 ms
                // gives 123. The name is Wallpaper - followed by day, month, year, an underscore,
                // hour, minute, second and those milliseconds.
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
            else {
                // Display Dialog
                ImageViewerActivity.getDialogHelper(activity).showDownloadDialog(
                        ImageViewerActivity.wallpapers.get(
                                ImageViewerActivity.getViewPager(
                                        activity).getCurrentItem()),
                        ImageViewerActivity.getDialogContent(activity),
                        ImageViewerActivity.getCountdownListener(activity),
                        ImageViewerActivity.getCountdown(activity));
            }
        }
    }

}
