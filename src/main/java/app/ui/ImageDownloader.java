/*
 * Downloads one image URL on a worker thread and decodes it into a Bitmap, then posts the outcome
 * to the main thread for the shared BitmapLoader listener. Success goes through a BitmapSetTask,
 * and any exception goes to onFailure with its message.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader implements Runnable {
    public final String url;
    public final BitmapLoader loader;

    public ImageDownloader(BitmapLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, and that null is still
                // posted as a success.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
            Log.d("ANIME WALLPAPER 2", "setWallpaper: bitmap created");
            // With no listener set, the bitmap is dropped.
            if (this.loader.callback != null) {
                new Handler(Looper.getMainLooper()).post(new BitmapSetTask(this, bitmap));
            }
        } catch (Exception e) {
            Log.d("ANIME WALLPAPER 2", "setWallpaper: bitmap creation exception");
            BitmapLoader.LoadListener listener = this.loader.callback;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(e.getMessage()));
            }
        }
    }
}
