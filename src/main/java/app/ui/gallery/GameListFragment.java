/*
 * Shows the user's saved games in a vertical list. Each saved game is kept in shared preferences
 * as a JSON string inside the string set under the key "game". onCreateView decodes these strings
 * with the store's Gson into GameItem objects and passes the list, with an ad helper, to an
 * AnimeListAdapter. The options menu adds a search box whose GameSearchListener filters that
 * adapter through getAdapter, so search can filter only after onCreateView has set the adapter.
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
import app.data.GameItem;
import app.ui.FavoritesStore;
import app.games.wallpapers.ui.ads.AdLoaderHelper;

import com.solodevs.gameswallpapers.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GameListFragment extends Fragment {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public AnimeListAdapter adapter;
    public RelativeLayout loadingView;
    public FavoritesStore favoritesStore;
    public AdLoaderHelper adHelper;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        setHasOptionsMenu(true);

        adHelper = new AdLoaderHelper(getActivity());
        adHelper.initialize();
        adHelper.loadAds();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        favoritesStore = new FavoritesStore(getContext());

        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        // If nothing has been saved, the default empty set gives an empty list. A set keeps no
        // order, so the list may not show favorites in the order they were saved.
        Set<String> gamesFromJson = favoritesStore.prefs.getStringSet("game", new HashSet<>());
        ArrayList<GameItem> items = new ArrayList<>();
        for (String jsonGame: gamesFromJson) {
            GameItem game = favoritesStore.gson.fromJson(jsonGame, GameItem.class);
            items.add(game);
        }
        adapter = new AnimeListAdapter(getContext(), items, adHelper, true);
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Static accessor used by GameSearchListener. It returns null until onCreateView has run.
     */
    public static AnimeListAdapter getAdapter(GameListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new GameSearchListener(this, searchView));
    }
}
