/*
 * Toggles whether the wallpaper on the viewer's current page is a favorite and updates the
 * favorite button to match. The current item is looked up again for each call, so every call acts
 * on the same page as long as the pager does not move during the click.
 */
package app.wallpapers.listener;

import android.view.View;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

public class FavoriteClickListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public FavoriteClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Toggle favorite
        if (ImageViewerActivity.getFavorites(activity).isFavoriteWallpaper(
                ImageViewerActivity.wallpapers.get(
                        ImageViewerActivity.getViewPager(
                                activity).getCurrentItem()))) {
            // Already added
            ImageViewerActivity.getFavorites(activity).removeFavoriteWallpaper(
                    ImageViewerActivity.wallpapers.get(
                            ImageViewerActivity.getViewPager(
                                    activity).getCurrentItem()));
            // A white icon marks a non-favorite and a pink one a favorite; PageChangeListener uses
            // the same pair when pages change.
            ImageViewerActivity.getFavoriteButton(activity).setImageResource(R.drawable.ic_favorite_white);
        }
        else {
            // Not added
            ImageViewerActivity.getFavorites(activity).addFavoriteWallpaper(
                    ImageViewerActivity.wallpapers.get(
                            ImageViewerActivity.getViewPager(
                                    activity).getCurrentItem()));
            ImageViewerActivity.getFavoriteButton(activity).setImageResource(R.drawable.ic_favorite_pink);
            // The notice appears only when a favorite is added, never when one is removed.
            ImageViewerActivity.getFavoriteNotice(activity).show();
        }
    }

}
