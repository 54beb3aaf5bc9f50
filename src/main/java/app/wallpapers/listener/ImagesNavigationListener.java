/*
 * Reorders the wallpaper list when a bottom navigation tab is chosen: New calls showAndSort,
 * Popular calls sortItems, and Random shuffles the items in place. Each tab needs an adapter with
 * a non-null item list. Until the list has loaded, every tab returns false, so the navigation view
 * does not mark it selected.
 */
package app.wallpapers.listener;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solodevs.gameswallpapers.ImagesActivity;
import com.solodevs.gameswallpapers.R;

import app.wallpaper.adapters.ImageListAdapter;

import java.util.Collections;

public class ImagesNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ImagesActivity activity;

    public ImagesNavigationListener(ImagesActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_new:
                if (ImagesActivity.getImageAdapter(activity)!=null)
                    if (ImagesActivity.getImageAdapter(activity).items!=null) {
                        ImagesActivity.getImageAdapter(activity).showAndSort(ImagesActivity.getProgressBar(activity));
                        return true;
                    }
                return false;

            case R.id.navigation_popular:
                if (ImagesActivity.getImageAdapter(activity)!=null)
                    if (ImagesActivity.getImageAdapter(activity).items!=null) {
                        ImagesActivity.getImageAdapter(activity).sortItems();
                        return true;
                    }
                return false;

            case R.id.navigation_random:
                if (ImagesActivity.getImageAdapter(activity)!=null)
                    if (ImagesActivity.getImageAdapter(activity).items!=null) {
                        ImageListAdapter adapter = ImagesActivity.getImageAdapter(activity);
                        // Shuffling changes the adapter's own list, so notifyDataSetChanged is
                        // needed to redraw it.
                        Collections.shuffle(adapter.items);
                        adapter.notifyDataSetChanged();
                        // sortState is static, so the value 2 set here is shared by every
                        // ImageListAdapter.
                        ImageListAdapter.sortState=2;
                        // Scrolling to the top shows the start of the newly shuffled order.
                        ImagesActivity.getImageList(activity).scrollToPosition(0);
                        return true;
                    }
                return false;
        }

        return false;
    }

}
