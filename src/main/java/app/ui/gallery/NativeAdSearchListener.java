/*
 * Forwards the search box text to the filter of NativeAdFragment's adapter, both while the user
 * types and on submit. It does nothing while the game list is still loading.
 */
package app.ui.gallery;

import androidx.appcompat.widget.SearchView;

public class NativeAdSearchListener implements SearchView.OnQueryTextListener {
    public final NativeAdFragment fragment;
    public final SearchView searchView;

    public NativeAdSearchListener(NativeAdFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (NativeAdFragment.getAdapter(fragment) != null) {
            NativeAdFragment.getAdapter(fragment).getFilter().filter(s);
        }
        searchView.clearFocus();
        // Returning true tells SearchView the submit was handled, so it skips its default search
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (NativeAdFragment.getAdapter(fragment) != null) {
            NativeAdFragment.getAdapter(fragment).getFilter().filter(newText);
        }
        return true;
    }
}
