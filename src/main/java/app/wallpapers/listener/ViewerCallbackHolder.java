/*
 * Holds the viewer activity for use as a WallpaperSetter.ResultListener; the class adds no methods
 * of its own.
 */
package app.wallpapers.listener;

import app.ui.WallpaperSetter;

import com.solodevs.gameswallpapers.ImageViewerActivity;

public class ViewerCallbackHolder implements WallpaperSetter.ResultListener {
    public final ImageViewerActivity activity;

    public ViewerCallbackHolder(ImageViewerActivity activity) {
        this.activity = activity;
    }

}
