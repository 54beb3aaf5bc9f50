package app.ui.gallery;

import a.n.a.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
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

public class GameListFragment extends i {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public AnimeListAdapter adapter;
    public RelativeLayout loadingView;
    public FavoritesStore favoritesStore;
    public AdLoaderHelper adHelper;
    public View rootView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        c(true);

        adHelper = new AdLoaderHelper(g());
        adHelper.initialize();
        adHelper.loadAds();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(k());
        recyclerView.setLayoutManager(layoutManager);

        favoritesStore = new FavoritesStore(k());

        loadingView = rootView.findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        Set<String> gamesFromJson = favoritesStore.prefs.getStringSet("game", new HashSet<>());
        ArrayList<GameItem> items = new ArrayList<>();
        for (String jsonGame: gamesFromJson) {
            GameItem game = favoritesStore.gson.a(jsonGame, GameItem.class);
            items.add(game);
        }
        adapter = new AnimeListAdapter(k(), items, adHelper, true);
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);

        return rootView;
    }

    public static AnimeListAdapter getAdapter(GameListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new GameSearchListener(this, searchView));
    }
}
