/*
 * Shows the user's saved wallpapers in a two-column grid. onCreateView first sets up an ad helper
 * bound to the root view and prepared with an intent for ImageViewerActivity. It then decodes each
 * JSON string saved under the "wallpaper" key in shared preferences into a WallpaperItem. The
 * resulting list goes to an ImageListAdapter whose listener field is a FavoriteImageListener
 * holding this fragment. The search menu filters that adapter through WallpaperSearchListener,
 * using the static getAdapter.
 */
package app.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapters.ImageListAdapter;
import app.data.WallpaperItem;
import app.ui.FavoritesStore;
import app.wallpapers.listener.FavoriteImageListener;
import app.games.wallpapers.ui.ads.AdLoaderHelper;

import com.solodevs.gameswallpapers.ImageViewerActivity;
import com.solodevs.gameswallpapers.R;
import com.solodevs.gameswallpapers.WallpapersActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WallpaperGridFragment extends Fragment {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ImageListAdapter adapter;
    public RelativeLayout loadingView;
    public FavoritesStore favoritesStore;
    public Intent imageIntent;
    public AdLoaderHelper adHelper;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        setHasOptionsMenu(true);

        imageIntent = new Intent(getContext(), ImageViewerActivity.class);
        // Unlike the list fragments, this helper is also given the root view. rootView is inflated
        // first so the helper receives a non-null view before initialize, bindView, loadAds and
        // prepare run in that order.
        adHelper = new AdLoaderHelper(getActivity(), rootView);
        adHelper.initialize();
        adHelper.bindView();
        adHelper.loadAds();
        adHelper.prepare(imageIntent);

        recyclerView = rootView.findViewById(R.id.grid);
        layoutManager = new GridLayoutManager(WallpapersActivity.context, 2);
        recyclerView.setLayoutManager(layoutManager);

        favoritesStore = new FavoritesStore(getContext());
        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        // An absent key gives an empty grid. Because the values come from a set, the grid's order
        // does not follow the order in which wallpapers were saved.
        Set<String> imagesFromJson = favoritesStore.prefs.getStringSet("wallpaper", new HashSet<>());
        ArrayList<WallpaperItem> items = new ArrayList<>();
        for (String jsonImage: imagesFromJson) {
            WallpaperItem image = favoritesStore.gson.fromJson(jsonImage, WallpaperItem.class);
            items.add(image);
        }
        adapter = new ImageListAdapter(getContext(), items, true);
        adapter.listener = new FavoriteImageListener(this);
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public static ImageListAdapter getAdapter(WallpaperGridFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new WallpaperSearchListener(this, searchView));
    }
}
