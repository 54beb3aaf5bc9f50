/*
 * Delivers a downloaded bitmap to the shared BitmapLoader listener on the main thread, where
 * ImageDownloader posts it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Log;

public class BitmapSetTask implements Runnable {
    public final ImageDownloader downloader;
    public final Bitmap bitmap;

    public BitmapSetTask(ImageDownloader downloader, Bitmap bitmap) {
        this.downloader = downloader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The callback is read when this runs, not when it was posted, so a listener set after
        // posting receives this bitmap.
        this.downloader.loader.callback.onSuccess(this.bitmap);
        Log.d("ANIME WALLPAPER 2", "setWallpaper: onComplete called");
    }
}
