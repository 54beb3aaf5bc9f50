/*
 * Swaps the fragment in the container view when a bottom navigation tab of WallpapersActivity is
 * chosen. The three tabs show WallpaperGridFragment, NativeAdFragment and GameListFragment.
 */
package app.wallpapers.listener;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solodevs.gameswallpapers.R;
import com.solodevs.gameswallpapers.WallpapersActivity;

import app.ui.gallery.GameListFragment;
import app.ui.gallery.NativeAdFragment;
import app.ui.gallery.WallpaperGridFragment;

public class WallpapersNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final WallpapersActivity activity;

    public WallpapersNavigationListener(WallpapersActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment f = null;
        switch (item.getItemId()) {
            case R.id.navigation_favoris_wallpapers:
                f = new WallpaperGridFragment();
                break;

            case R.id.navigation_wallpaper:
                f = new NativeAdFragment();
                break;

            case R.id.navigation_favoris_animes:
                f = new GameListFragment();
                break;
        }
        // Add fragment to holding view
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container held, so only one tab's fragment is
        // attached at a time, and a new instance is made on each selection.
        ft.replace(R.id.container, f);
        ft.commit();


        // Returning true lets the navigation view mark the tapped tab as selected.
        return true;
    }

}
