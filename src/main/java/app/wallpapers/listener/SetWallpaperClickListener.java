/*
 * Opens the set-as dialog for the viewer and passes itself to a SetWallpaperOptionListener, which
 * reaches the activity through this listener's activity field.
 */
package app.wallpapers.listener;

import android.view.View;

import com.solodevs.gameswallpapers.ImageViewerActivity;

public class SetWallpaperClickListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public SetWallpaperClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set as wallpaper
        ImageViewerActivity.getDialogHelper(activity).showSetAsDialog(
                new SetWallpaperOptionListener(this));
    }

}
