/*
 * Shows the full game catalogue fetched from the remote API, with native ads mixed in.
 * onCreateView prepares the ad helper, the RecyclerView and a visible loading view, then enqueues
 * the fetch with an AdLoadCallback. That callback later fills in the adapter and the ad controller
 * through the static setters here. Until the response arrives, adapter and storage stay null,
 * which is why NativeAdSearchListener checks the adapter before it filters.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapters.AnimeListAdapter;
import app.api.ApiClient;
import app.games.wallpapers.ui.ads.AdLoaderHelper;
import app.games.wallpapers.ui.ads.NativeAdController;

import com.solodevs.gameswallpapers.R;
import com.solodevs.gameswallpapers.WallpapersActivity;

public class NativeAdFragment extends Fragment {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public AnimeListAdapter adapter;
    public RelativeLayout loadingView;
    public NativeAdController storage;
    public AdLoaderHelper adHelper;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        setHasOptionsMenu(true);
        adHelper = new AdLoaderHelper(WallpapersActivity.context);
        adHelper.initialize();
        adHelper.loadAds();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(WallpapersActivity.context);
        recyclerView.setLayoutManager(layoutManager);

        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        // The request runs asynchronously, and the view is returned at once with the loading view
        // still shown. AdLoadCallback hides the loading view when the call succeeds or fails.
        ApiClient.getInstance().getApi().fetchGames().enqueue(new AdLoadCallback(this));

        return rootView;
    }

    /**
     * These static getters and setters give AdLoadCallback and NativeAdSearchListener access to
     * this fragment's state. Each setter returns the value it stores.
     */
    public static NativeAdController getStorage(NativeAdFragment fragment) {
        return fragment.storage;
    }

    public static RelativeLayout getLoadingView(NativeAdFragment fragment) {
        return fragment.loadingView;
    }

    public static RecyclerView getRecyclerView(NativeAdFragment fragment) {
        return fragment.recyclerView;
    }

    public static AdLoaderHelper getAdHelper(NativeAdFragment fragment) {
        return fragment.adHelper;
    }

    public static NativeAdController setStorage(NativeAdFragment fragment, NativeAdController storage) {
        fragment.storage = storage;
        return storage;
    }

    public static AnimeListAdapter setAdapter(NativeAdFragment fragment, AnimeListAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    /**
     * Read by the search listener. It is null until the game request has returned a body.
     */
    public static AnimeListAdapter getAdapter(NativeAdFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new NativeAdSearchListener(this, searchView));
    }
}
