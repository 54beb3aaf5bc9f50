/*
 * Receives the downloaded bitmap for downloadAndApply and passes it, with the chosen mode, to
 * applyWallpaper. On failure it shows a toast and reports an error to WallpaperSetter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class WallpaperCallback implements BitmapLoader.LoadListener {
    public final WallpaperSetter helper;
    public final Context context;
    /**
     * 0, 1 or 2, read by applyWallpaper to pick where the wallpaper is set.
     */
    public final int mode;

    public WallpaperCallback(WallpaperSetter helper, Context context, int mode) {
        this.helper = helper;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        helper.applyWallpaper(context, bitmap, mode);
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(context, "Failed: " + error, Toast.LENGTH_SHORT).show();
        helper.handleResult(true);
    }
}
