/*
 * Shows the wallpapers of one game, named by the "game" extra, in a two-column grid, and opens the
 * viewer through the interstitial helper. onCreate prepares the viewer intent and the ad before it
 * requests the images. The request is asynchronous, and imageAdapter stays null until
 * setImageAdapter stores one.
 */
package com.solodevs.gameswallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.games.wallpapers.ui.ads.AdLoaderHelper;
import app.wallpaper.adapters.ImageListAdapter;
import app.wallpapers.listener.ImageSelectListener;
import app.wallpapers.listener.ImagesLoadCallback;
import app.wallpapers.listener.ImagesNavigationListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ImagesActivity extends AppCompatActivity {
    public ImageListAdapter imageAdapter;
    public RecyclerView imageList;
    public RelativeLayout progressBar;
    public BottomNavigationView bottomNavigation;
    /**
     * Built during construction, before onCreate runs, so the listener gets the activity object
     * while its views and helpers are still unset.
     */
    public ImageListAdapter.ImageItemListener itemListener = new ImageSelectListener(this);
    public Intent viewerIntent;
    public AdLoaderHelper launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        String game = getIntent().getStringExtra("game");
        setTitle(game);

        viewerIntent = new Intent(this, ImageViewerActivity.class);
        // One-argument helper with no banner root, so only the interstitial is used here.
        launcher = new AdLoaderHelper(this);
        // initialize must come first, since it creates the InterstitialAd that loadAds loads.
        launcher.initialize();
        launcher.loadAds();
        // Stores the viewer intent now, so a closing interstitial has an intent to start even
        // before a tap passes one through launch.
        launcher.prepare(viewerIntent);

        imageList = findViewById(R.id.imageList);
        imageList.setLayoutManager(new GridLayoutManager(this, 2));
        progressBar = findViewById(R.id.progressLayout);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new ImagesNavigationListener(this));

        // The answer arrives later on ImagesLoadCallback, which receives this activity.
        ApiClient.getInstance().getApi().fetchImages(game).enqueue(new ImagesLoadCallback(this));
    }

    public static ImageListAdapter getImageAdapter(ImagesActivity activity) {
        return activity.imageAdapter;
    }

    /**
     * Returns the adapter it stored, so a caller can assign and use it in one expression.
     */
    public static ImageListAdapter setImageAdapter(ImagesActivity activity, ImageListAdapter adapter) {
        activity.imageAdapter = adapter;
        return adapter;
    }

    public static RecyclerView getImageList(ImagesActivity activity) {
        return activity.imageList;
    }

    public static RelativeLayout getProgressBar(ImagesActivity activity) {
        return activity.progressBar;
    }

    public static BottomNavigationView getBottomNavigation(ImagesActivity activity) {
        return activity.bottomNavigation;
    }

    public static ImageListAdapter.ImageItemListener getItemListener(ImagesActivity activity) {
        return activity.itemListener;
    }

    public static Intent getViewerIntent(ImagesActivity activity) {
        return activity.viewerIntent;
    }

    public static AdLoaderHelper getLauncher(ImagesActivity activity) {
        return activity.launcher;
    }
}
