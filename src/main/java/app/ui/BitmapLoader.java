/*
 * Holds the one listener, shared by all image downloads, that ImageDownloader and BitmapSetTask
 * read to report a decoded bitmap or an error.
 */
package app.ui;

import android.graphics.Bitmap;

public class BitmapLoader {
    public static BitmapLoader instance;

    public LoadListener callback;

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    public interface LoadListener {
        void onSuccess(Bitmap bitmap);
        void onFailure(String error);
    }



}
