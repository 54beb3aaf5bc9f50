/*
 * Full-screen pager over the static wallpapers list, with a floating menu of set, download, share
 * and favourite buttons for the shown wallpaper. onCreate builds the stores, dialog helpers and
 * listeners first and the pager last. Every listener gets the activity itself and reaches its
 * views and helpers through the static getters. The opening page comes from the "position" extra,
 * and updateInfo asks the API about the page currently shown.
 */
package com.solodevs.gameswallpapers;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.data.WallpaperItem;
import app.ui.CountdownTimer;
import app.ui.DialogHelper;
import app.ui.FavoritesStore;
import app.ui.WallpaperSetter;
import app.wallpaper.adapters.ImagePagerAdapter;
import app.wallpaper.main.ui.image.ImageLoader;
import app.wallpaper.ui.fab.FabClickListener;
import app.wallpaper.ui.fab.FabMenu;
import app.wallpapers.listener.DialogCloseClickListener;
import app.wallpapers.listener.DownloadClickListener;
import app.wallpapers.listener.DownloadDialogListener;
import app.wallpapers.listener.FavoriteClickListener;
import app.wallpapers.listener.ImageInfoCallback;
import app.wallpapers.listener.PageChangeListener;
import app.wallpapers.listener.SetWallpaperClickListener;
import app.wallpapers.listener.ViewerCallbackHolder;
import app.wallpapers.listener.WallpaperDownloadListener;
import app.wallpapers.listener.WallpaperSaveClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity {
    /**
     * Shared by every viewer instance and set by the opening screen before the start; the pager
     * adapter and updateInfo both read it.
     */
    public static ArrayList<WallpaperItem> wallpapers;

    public DialogHelper dialog;
    public FavoritesStore favoritesStore;
    public FavoritesStore ratingStore;
    public ViewPager viewPager;
    public LinearLayout infoLayout;
    public TextView viewsText;
    public TextView downloadsText;
    public TextView wallpaperText;
    public FloatingActionButton favoriteButton;
    public Toast favoriteNotice;
    public CountdownTimer dialogContent;
    public ImageLoader countdown;
    public WallpaperDownloadListener countdownTask;
    public DialogCloseClickListener countdownListener;
    /**
     * Starts false and is not saved in any instance state here, so a recreated activity starts
     * with false again.
     */
    public boolean directDownload;
    public FabMenu fabMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the list lives only in this run: a viewer restored after the process died goes back to the screen that opened it
        if (wallpapers == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_image_viewer);
        dialog = new DialogHelper(this);
        favoritesStore = new FavoritesStore(this);
        // ratingStore is not a second store: both fields refer to one object.
        ratingStore = favoritesStore;
        // The WallpaperSetter singleton keeps this holder, so its callbacks reach the most
        // recently created viewer; a later viewer replaces it.
        WallpaperSetter.getInstance().listener = new ViewerCallbackHolder(this);

        infoLayout = findViewById(R.id.infoLayout);
        viewsText = findViewById(R.id.viewsTV);
        downloadsText = findViewById(R.id.downloadsTV);
        wallpaperText = findViewById(R.id.wallpaperTV);
        // Built once; callers get this same Toast object through getFavoriteNotice.
        favoriteNotice = Toast.makeText(this, R.string.toast_added_favorite, Toast.LENGTH_SHORT);

        // the ad countdown of the download dialog
        dialogContent = new CountdownTimer(10);
        dialogContent.listener = new DownloadDialogListener(this);
        // Kept on the activity so the download flow's listeners can fetch them through
        // getCountdown, getCountdownTask and getCountdownListener.
        countdown = new ImageLoader(this);
        countdownTask = new WallpaperDownloadListener(this);
        countdownListener = new DialogCloseClickListener(this);

        fabMenu = new FabMenu(this, (FloatingActionButton) findViewById(R.id.fab), (LinearLayout) findViewById(R.id.fabLayout));
        fabMenu.subLayouts.add((LinearLayout) findViewById(R.id.setLayout));
        fabMenu.subLayouts.add((LinearLayout) findViewById(R.id.downloadLayout));
        fabMenu.subLayouts.add((LinearLayout) findViewById(R.id.shareLayout));
        fabMenu.subLayouts.add((LinearLayout) findViewById(R.id.favoriteLayout));
        // The menu starts with expanded set to true, which is the state FabClickListener finds on
        // the first tap.
        fabMenu.expanded = true;
        fabMenu.fab.setOnClickListener(new FabClickListener(fabMenu));
        findViewById(R.id.setFAB).setOnClickListener(new SetWallpaperClickListener(this));
        findViewById(R.id.downloadFAB).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.shareFAB).setOnClickListener(new WallpaperSaveClickListener(this));
        favoriteButton = findViewById(R.id.favoriteFAB);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));

        viewPager = findViewById(R.id.viewPager);
        // The adapter must be set before setCurrentItem, which does nothing while the pager has no
        // pages.
        viewPager.setAdapter(new ImagePagerAdapter(this, wallpapers));
        // ViewPager clamps an out-of-range index into the page range; a missing extra opens page
        // 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        PageChangeListener pageListener = new PageChangeListener(this);
        // The listener is added after the first page is chosen, so it would never see that choice.
        // Calling onPageSelected by hand runs the page setup once for the opening page, and adding
        // the listener only afterwards keeps that setup from running twice.
        pageListener.onPageSelected(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Static and taking the activity so listeners can call it; it reads the pager at call time, so
     * it always refers to the page shown at that moment.
     */
    public static void updateInfo(ImageViewerActivity activity) {
        WallpaperItem item = wallpapers.get(activity.viewPager.getCurrentItem());
        // Asynchronous; ImageInfoCallback gets the item that was asked for, so the answer stays
        // tied to that item even if the page changes before it arrives.
        ApiClient.getInstance().getApi().fetchInfos(item.getId(), item.getTable()).enqueue(new ImageInfoCallback(activity, item));
    }

    /**
     * Static accessors, one per field, for the listener classes that hold this activity.
     */
    public static ViewPager getViewPager(ImageViewerActivity activity) {
        return activity.viewPager;
    }

    public static LinearLayout getInfoLayout(ImageViewerActivity activity) {
        return activity.infoLayout;
    }

    public static TextView getViewsText(ImageViewerActivity activity) {
        return activity.viewsText;
    }

    public static TextView getDownloadsText(ImageViewerActivity activity) {
        return activity.downloadsText;
    }

    public static TextView getWallpaperText(ImageViewerActivity activity) {
        return activity.wallpaperText;
    }

    public static FavoritesStore getFavorites(ImageViewerActivity activity) {
        return activity.favoritesStore;
    }

    public static FloatingActionButton getFavoriteButton(ImageViewerActivity activity) {
        return activity.favoriteButton;
    }

    public static Toast getFavoriteNotice(ImageViewerActivity activity) {
        return activity.favoriteNotice;
    }

    public static DialogHelper getDialogHelper(ImageViewerActivity activity) {
        return activity.dialog;
    }

    public static CountdownTimer getDialogContent(ImageViewerActivity activity) {
        return activity.dialogContent;
    }

    public static ImageLoader getCountdown(ImageViewerActivity activity) {
        return activity.countdown;
    }

    public static WallpaperDownloadListener getCountdownTask(ImageViewerActivity activity) {
        return activity.countdownTask;
    }

    public static DialogCloseClickListener getCountdownListener(ImageViewerActivity activity) {
        return activity.countdownListener;
    }

    public static boolean isDirectDownload(ImageViewerActivity activity) {
        return activity.directDownload;
    }

    public static void setDirectDownload(ImageViewerActivity activity, boolean directDownload) {
        activity.directDownload = directDownload;
    }
}
