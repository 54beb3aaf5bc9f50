package app.wallpapers.listener;

import app.ui.CountdownTimer;
import app.ui.WallpaperSetter;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadDialogListener implements CountdownTimer.CountdownListener {
    public final ImageViewerActivity activity;

    public DownloadDialogListener(ImageViewerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDownloadConfirmed(a.b.a.m dialog) {
        if (dialog!=null)
            if (dialog.isShowing())
                dialog.dismiss();
        ImageViewerActivity.getDialogContent(activity).reset();
        b.d.b.a.b.d.d_2.a(ImageViewerActivity.wallpapers.get( ImageViewerActivity.getViewPager(activity).getCurrentItem()),1);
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
