/*
 * Handles taps in the favourite wallpapers grid. Opening a wallpaper hands the grid's whole list
 * to ImageViewerActivity through its static field and launches the viewer through the ad helper.
 * Removing one drops it from stored favourites and from the grid.
 */
package app.wallpapers.listener;

import com.solodevs.gameswallpapers.ImageViewerActivity;

import app.data.WallpaperItem;
import app.ui.gallery.WallpaperGridFragment;
import app.wallpaper.adapters.ImageListAdapter;

public class FavoriteImageListener implements ImageListAdapter.ImageItemListener {
    public final WallpaperGridFragment fragment;

    public FavoriteImageListener(WallpaperGridFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(int index, WallpaperItem dataSource) {
        // Start image view on the favourite wallpapers
        WallpaperGridFragment.getAdapter(fragment).loaded = true;
        // The viewer finishes at once if this static list is null, so it must be set before the
        // launch.
        ImageViewerActivity.wallpapers = WallpaperGridFragment.getAdapter(fragment).items;
        // The viewer opens on this index of that same list.
        fragment.imageIntent.putExtra("position",index);
        fragment.adHelper.launch(fragment.imageIntent);
    }

    @Override
    public void onRemoveClick(int index, WallpaperItem dataSource) {
        fragment.favoritesStore.removeFavoriteWallpaper(dataSource);
        WallpaperGridFragment.getAdapter(fragment).removeItem(dataSource);
    }

}
