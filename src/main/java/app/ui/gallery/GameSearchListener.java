/*
 * Forwards the search box text to the filter of GameListFragment's adapter, both while the user
 * types and on submit.
 */
package app.ui.gallery;

import androidx.appcompat.widget.SearchView;

public class GameSearchListener implements SearchView.OnQueryTextListener {
    public final GameListFragment fragment;
    public final SearchView searchView;

    public GameSearchListener(GameListFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (GameListFragment.getAdapter(fragment) != null) {
            GameListFragment.getAdapter(fragment).getFilter().filter(s);
        }
        searchView.clearFocus();
        // Returning true tells SearchView the query was handled, so it does not run its own
        // default search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (GameListFragment.getAdapter(fragment) != null) {
            GameListFragment.getAdapter(fragment).getFilter().filter(newText);
        }
        return true;
    }
}
