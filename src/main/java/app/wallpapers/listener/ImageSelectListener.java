/*
 * Opens the image viewer when a wallpaper in the list is tapped. The adapter's item list is handed
 * to ImageViewerActivity through its static field by reference. The tapped index travels as the
 * position extra on the shared viewer intent before that intent is launched.
 */
package app.wallpapers.listener;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.ImagesActivity;

import app.data.WallpaperItem;
import app.wallpaper.adapters.ImageListAdapter;

public class ImageSelectListener implements ImageListAdapter.ImageItemListener {
    public final ImagesActivity activity;

    public ImageSelectListener(ImagesActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(int index, WallpaperItem dataSource) {
        // Start image view
        ImagesActivity.getImageAdapter(activity).loaded = true;
        ImageViewerActivity.wallpapers = ImagesActivity.getImageAdapter(activity).items;
        ImagesActivity.getViewerIntent(activity).putExtra("position",index);
        ImagesActivity.getLauncher(activity).launch(ImagesActivity.getViewerIntent(activity));
    }

    @Override
    public void onRemoveClick(int index, WallpaperItem dataSource) {

    }

}
