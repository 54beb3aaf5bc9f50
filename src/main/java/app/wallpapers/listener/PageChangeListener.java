/*
 * Updates the viewer when the user moves to a new page. It clears the direct-download flag,
 * refreshes the wallpaper info, and sets the favorite icon for the wallpaper at the new position.
 */
package app.wallpapers.listener;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageViewerActivity activity;
    public PageChangeListener(ImageViewerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With the flag cleared, the next download click on the new page goes through the download
        // dialog again, even if a direct download was allowed on the previous page.
        ImageViewerActivity.setDirectDownload(activity,false);
        ImageViewerActivity.updateInfo(activity);

        // Change fav UI
        FloatingActionButton button;
        int icon;
        if (ImageViewerActivity.getFavorites(activity).isFavoriteWallpaper(
                ImageViewerActivity.wallpapers.get(
                        position))) {
            // is fav
            button = ImageViewerActivity.getFavoriteButton(activity);
            icon = R.drawable.ic_favorite_pink;
        }
        else {
            button = ImageViewerActivity.getFavoriteButton(activity);
            icon = R.drawable.ic_favorite_white;
        }
        button.setImageResource(icon);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
