/*
 * Sends the search box text to the search filter of WallpaperGridFragment's adapter, both while
 * the user types and on submit.
 */
package app.ui.gallery;

import androidx.appcompat.widget.SearchView;

import app.wallpaper.adapters.ImageListAdapter;

public class WallpaperSearchListener implements SearchView.OnQueryTextListener {
    public final WallpaperGridFragment fragment;
    public final SearchView searchView;

    public WallpaperSearchListener(WallpaperGridFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (WallpaperGridFragment.getAdapter(fragment) != null) {
            ImageListAdapter adapter = WallpaperGridFragment.getAdapter(fragment);
            // The filter is created lazily and cached on the adapter, so every later query reuses
            // the same instance. SearchFilter is an inner class, so it needs the adapter as its
            // enclosing instance.
            if (adapter.searchFilter == null) {
                adapter.searchFilter = adapter.new SearchFilter();
            }
            adapter.searchFilter.filter(s);
        }
        searchView.clearFocus();
        // Returning true marks the submit as handled, so SearchView skips its default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (WallpaperGridFragment.getAdapter(fragment) != null) {
            ImageListAdapter adapter = WallpaperGridFragment.getAdapter(fragment);
            if (adapter.searchFilter == null) {
                adapter.searchFilter = adapter.new SearchFilter();
            }
            adapter.searchFilter.filter(newText);
        }
        return true;
    }
}
