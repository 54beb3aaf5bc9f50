/*
 * Takes the bitmap that ImageDownloader fetched and hands it to a WallpaperSaveTask on a new
 * thread from the Downloader instance, with a DownloadCallback to report the outcome. A failed
 * download shows a toast and reports an error to WallpaperSetter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class ImageLoadCallback implements BitmapLoader.LoadListener {
    public final WallpaperSetter helper;
    public final Context context;
    /**
     * Holds the filename argument of WallpaperSetter.fetchWallpaper, not the image URL.
     */
    public final String url;

    public ImageLoadCallback(WallpaperSetter helper, Context context, String url) {
        this.helper = helper;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Downloader downloader = Downloader.getInstance();
        downloader.callback = new DownloadCallback(this);
        downloader.thread = new Thread(new WallpaperSaveTask(downloader, url, bitmap, context));
        downloader.thread.start();
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(context, "Exception: " + error, Toast.LENGTH_SHORT).show();
        helper.handleResult(true);
    }
}
