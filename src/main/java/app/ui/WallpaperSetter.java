/*
 * Starts image downloads and finishes them. fetchWallpaper, downloadAndApply and shareImage each
 * set a new listener on the shared BitmapLoader and start a thread running ImageDownloader; that
 * listener then saves, applies or shares the bitmap. Each outcome reaches handleResult, and
 * because the loader holds one listener, a result goes to whichever listener was set last.
 */
package app.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import app.wallpapers.listener.ViewerCallbackHolder;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

public class WallpaperSetter {
    public static WallpaperSetter instance;
    public ResultListener listener;

    public static synchronized WallpaperSetter getInstance() {
        if (instance == null) {
            instance = new WallpaperSetter();
        }
        return instance;
    }

    public void fetchWallpaper(Context context, String imageUrl, String filename) {
        BitmapLoader bitmapLoader = BitmapLoader.getInstance();
        bitmapLoader.callback = new ImageLoadCallback(this, context, filename);
        new Thread(new ImageDownloader(bitmapLoader, imageUrl)).start();
    }

    public void applyWallpaper(Context context, Bitmap bitmap, int mode) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Stretches to the exact display size without keeping the aspect ratio or filtering:
            // on a 1080 by 2340 display, a 2000 by 1000 image becomes 1080 by 2340.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, displayMetrics.heightPixels, false);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            // The setBitmap overload with a which flag exists from API 24. Mode 0 passes flag 1,
            // mode 1 passes flag 2, and mode 2 or an older device uses the plain call, except that
            // mode 1 below API 24 sets nothing.
            if (Build.VERSION.SDK_INT >= 24 && mode != 2) {
                if (mode == 0) {
                    wallpaperManager.setBitmap(scaledBitmap, null, true, 1);
                } else if (mode == 1) {
                    wallpaperManager.setBitmap(scaledBitmap, null, true, 2);
                }
            } else if (mode != 1) {
                wallpaperManager.setBitmap(scaledBitmap);
            }
            Toast.makeText(context, context.getResources().getString(R.string.toast_wallpaper_changed), Toast.LENGTH_SHORT).show();
            handleResult(false);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            handleResult(true);
        }
    }

    public void downloadAndApply(Context context, String url, int mode) {
        BitmapLoader bitmapLoader = BitmapLoader.getInstance();
        bitmapLoader.callback = new WallpaperCallback(this, context, mode);
        new Thread(new ImageDownloader(bitmapLoader, url)).start();
    }

    public void shareImage(Context context, String url) {
        BitmapLoader bitmapLoader = BitmapLoader.getInstance();
        bitmapLoader.callback = new ShareCallback(this, context);
        new Thread(new ImageDownloader(bitmapLoader, url)).start();
    }

    public final void handleResult(boolean isError) {
        if (listener != null) {
            // listener must be a ViewerCallbackHolder, or this cast throws ClassCastException.
            ViewerCallbackHolder viewerListener = (ViewerCallbackHolder) listener;
            DialogHelper dialogHelper = viewerListener.activity.dialog;
            if (dialogHelper.progressDialog != null && dialogHelper.progressDialog.isShowing()) {
                dialogHelper.progressDialog.dismiss();
            }
            // the feedback dialog is offered only while enabled and not yet shown in this session
            if (!isError) {
                // Example: after a success with the stored flag false, only the rating flag is
                // set; with the flag still true and feedbackShown false, the code falls through
                // and shows the feedback dialog.
                if (!((ViewerCallbackHolder) listener).activity.favoritesStore.isFeedbackDialogShown() || DialogHelper.feedbackShown) {
                    ((ViewerCallbackHolder) listener).activity.ratingStore.setRatingDialogShown(true);
                    return;
                }
            } else if (!((ViewerCallbackHolder) listener).activity.favoritesStore.isFeedbackDialogShown() || DialogHelper.feedbackShown) return;

            ImageViewerActivity activity = ((ViewerCallbackHolder) listener).activity;
            activity.dialog.showFeedbackDialog(activity, activity.favoritesStore, false);
        }
    }

    /**
     * Marker type with no methods; handleResult needs the concrete ViewerCallbackHolder.
     */
    public interface ResultListener {

    }
}
