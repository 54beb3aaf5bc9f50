/*
 * Tests the game's thumbnail grid, its sort tabs, the pager viewer's counts and favourite button,
 * the favourites tab and count formatting. reset() brings up the server through Phone and clears
 * static state in ApiClient, ImageListAdapter and MobileAds before each test. images() opens the
 * Neon Drift grid and waits until all four thumbnails are loaded. tap and viewer open the viewer
 * from a grid position, swipe pages it with synthetic touches, and texts and icon read back what
 * the viewer shows.
 */
package com.solodevs.gameswallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.api.response.InfoResponse;
import app.data.WallpaperItem;
import app.ui.FavoritesStore;
import app.wallpaper.adapters.ImageListAdapter;
import app.wallpapers.listener.ImageInfoCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import launcher.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import server.ApiServer;
import uk.co.senab.photoview.PhotoView;
import util.AppActions;

@RunWith(RobolectricTestRunner.class)
public class WallpapersViewerTest {
    @Before
    public void reset() throws Exception {
        Phone.server();
        // These fields are static, so they are reset before each test to stop state leaking
        // between tests.
        ApiClient.instance = null;
        ImageListAdapter.sortState = 0;
        MobileAds.noFill = false;
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    private static ImagesActivity images() throws Exception {
        ImagesActivity a = (ImagesActivity) Phone.open(intent(ImagesActivity.class).putExtra("game", "Neon Drift"));
        // Thumbnails load asynchronously, so the test waits for four children and for every image
        // to be loaded.
        Phone.idleUntil(() -> a.imageList.getChildCount() == 4 && loaded(a.imageList, R.id.imageView));
        return a;
    }

    // every child shows its loaded image: the grid's thumbnails (id), the pager's PhotoViews (0)
    private static boolean loaded(ViewGroup g, int id) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // An id of 0 selects the pager layout, where each page's second child is a PhotoView;
            // otherwise the image is found by id.
            ImageView iv = id == 0 ? (PhotoView) ((ViewGroup) c).getChildAt(1) : c.findViewById(id);
            // Any drawable other than a BitmapDrawable, including none, counts as not loaded yet.
            if (!(iv.getDrawable() instanceof BitmapDrawable)) return false;
        }
        return true;
    }

    private static List<Integer> ids(List<WallpaperItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (WallpaperItem i : items) ids.add(i.getId());
        return ids;
    }

    private static ImageViewerActivity tap(Activity a, RecyclerView list, int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView).performClick();
        // Phone.next returns the activity started by the click, which must be the viewer.
        return (ImageViewerActivity) Phone.next(a);
    }

    private static ImageViewerActivity viewer(int position) throws Exception {
        ImagesActivity a = images();
        return tap(a, a.imageList, position);
    }

    private static void swipe(ViewPager p, int dx) {
        long t = SystemClock.uptimeMillis();
        int x = p.getWidth() / 2, y = p.getHeight() / 2;
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves spaced 10 ms apart each cover a fifth of dx. With dx = -250, x steps from
        // centre to 50, 100, 150, 200 and 250 px left, then lifts at 60 ms; a negative dx moves to
        // the next page.
        for (int i = 1; i <= 5; i++)
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static String texts(ImageViewerActivity v) {
        // The three counts joined by spaces, for example "1.5K 2.3M 950".
        return v.viewsText.getText() + " " + v.downloadsText.getText() + " " + v.wallpaperText.getText();
    }

    private static int icon(ImageViewerActivity v) {
        // The resource the favourite icon was created from, compared with R.drawable ids.
        return shadowOf(v.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsGameThumbnailsInTwoColumns() throws Exception {
        ImagesActivity a = images();
        assertEquals(View.GONE, a.findViewById(R.id.progressLayout).getVisibility());
        assertEquals(2, ((GridLayoutManager) a.imageList.getLayoutManager()).getSpanCount());
        // With sortState 0, the grid keeps the server's order of ids 1 to 4.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(a.imageAdapter.items));
    }

    @Test
    public void tabsSortAsSortStateSays() throws Exception {
        ImagesActivity a = images();
        View overlay = a.findViewById(R.id.progressLayout);
        View fresh = a.findViewById(R.id.navigation_new);
        a.findViewById(R.id.navigation_popular).performClick();
        // The popular tab reorders the same four items as 3, 1, 4, 2.
        assertEquals(Arrays.asList(3, 1, 4, 2), ids(a.imageAdapter.items));
        for (int round = 0; round < 2; round++) { // the second round: new after random
            fresh.performClick();
            // The new tab reloads behind the overlay and then shows the order 2, 4, 1, 3.
            assertEquals(View.VISIBLE, overlay.getVisibility());
            Phone.idleUntil(() -> overlay.getVisibility() == View.GONE);
            assertEquals(Arrays.asList(2, 4, 1, 3), ids(a.imageAdapter.items));
            fresh.performClick();
            // Tapping new again while it is selected does nothing, so the overlay stays hidden.
            assertEquals(View.GONE, overlay.getVisibility());
            a.imageList.scrollBy(0, 100);
            for (int i = 0; i < 20 && ids(a.imageAdapter.items).equals(Arrays.asList(2, 4, 1, 3)); i++)
                a.findViewById(R.id.navigation_random).performClick();
            assertNotEquals(Arrays.asList(2, 4, 1, 3), ids(a.imageAdapter.items));
            // A TreeSet sorts the ids, proving the shuffle kept exactly the same four items.
            assertEquals("[1, 2, 3, 4]", new TreeSet<>(ids(a.imageAdapter.items)).toString());
            // After random, the list scrolls back to the top from the 100 px offset set above.
            Phone.idleUntil(() -> a.imageList.computeVerticalScrollOffset() == 0);
        }
    }

    @Test
    public void gridToastsWhenServerIsDown() throws Exception {
        int port = Phone.server().port();
        Phone.server.stop();
        try {
            ImagesActivity a = (ImagesActivity) Phone.open(intent(ImagesActivity.class).putExtra("game", "Neon Drift"));
            Phone.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Cannot Connect to Host", ShadowToast.getTextOfLatestToast());
            // After a connection failure, the grid never gets an adapter.
            assertNull(a.imageAdapter);
        } finally {
            Phone.server = ApiServer.start(port);
        }
    }

    @Test
    public void viewerOpensOnTappedWallpaperAndShowsCountsPerPage() throws Exception {
        ApiServer s = Phone.server();
        ImageViewerActivity v = viewer(1);
        // The pager opens on the tapped position; the server's view count for item 2 is shown with
        // its fixed downloads and wallpaper counts.
        assertEquals(1, v.viewPager.getCurrentItem());
        Phone.idleUntil(() -> v.infoLayout.getVisibility() == View.VISIBLE && loaded(v.viewPager, 0));
        assertEquals(s.views(2) + " 85 40", texts(v));
        swipe(v.viewPager, -250);
        assertEquals(2, v.viewPager.getCurrentItem());
        // A left swipe moves to page 2, and the counts change to that item's once its info
        // arrives.
        Phone.idleUntil(() -> texts(v).equals(s.views(3) + " 10 3"));
        // restored after the process died, the list is gone: back to the grid
        ImageViewerActivity.wallpapers = null;
        // setup(Bundle) hands a non-null saved state to the activity, as after recreation.
        assertTrue(Robolectric.buildActivity(ImageViewerActivity.class, intent(ImageViewerActivity.class)).setup(new Bundle()).get().isFinishing());
    }

    @Test
    public void infoAnswerForAnotherPageOrWithErrorChangesNothing() throws Exception {
        ImageViewerActivity v = viewer(0);
        Phone.idleUntil(() -> v.infoLayout.getVisibility() == View.VISIBLE);
        String shown = texts(v);
        List<WallpaperItem> w = ImageViewerActivity.wallpapers;
        answer(v, w.get(1), false);
        answer(v, w.get(0), true);
        // An HTTP 500 with an empty body reaches the callback as an unsuccessful response.
        new ImageInfoCallback(v, w.get(0)).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        // Neither an answer for another item, nor one flagged as an error, nor an HTTP error
        // changes the shown counts.
        assertEquals(shown, texts(v));
        answer(v, w.get(0), false);
        // Only a clean answer for the shown item applies, formatted as 1500 to 1.5K, 2300000 to
        // 2.3M and 950 unchanged.
        assertEquals("1.5K 2.3M 950", texts(v));
    }

    private static void answer(ImageViewerActivity v, WallpaperItem item, boolean error) {
        // Gson's fromJson accepts the unquoted keys in this hand-written answer.
        new ImageInfoCallback(v, item).onResponse(null, Response.success(new Gson().fromJson(
                "{error:" + error + ",result:{views:1500,downloads:2300000,wallpaper:950}}", InfoResponse.class)));
    }

    @Test
    public void favoriteButtonTogglesShownWallpaperAndFollowsPages() throws Exception {
        ImageViewerActivity v = viewer(0);
        WallpaperItem first = ImageViewerActivity.wallpapers.get(0);
        assertEquals(R.drawable.ic_favorite_white, icon(v));
        // The main fab has to open the menu before favoriteFAB can be tapped.
        v.findViewById(R.id.fab).performClick();
        v.findViewById(R.id.favoriteFAB).performClick();
        assertTrue(v.favoritesStore.isFavoriteWallpaper(first));
        assertEquals(R.drawable.ic_favorite_pink, icon(v));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        swipe(v.viewPager, -250);
        // The icon follows the shown page: page 1 is not a favourite, and swiping back to page 0
        // shows pink again.
        assertEquals(R.drawable.ic_favorite_white, icon(v));
        swipe(v.viewPager, 250);
        assertEquals(0, v.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_favorite_pink, icon(v));
        v.findViewById(R.id.favoriteFAB).performClick();
        assertEquals(R.drawable.ic_favorite_white, icon(v));
        // Removing empties the stored "wallpaper" set, and the single toast shows that removal
        // does not toast.
        assertEquals(0, v.favoritesStore.prefs.getStringSet("wallpaper", null).size());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void favoriteTabListsOpensAndRemovesWallpapers() throws Exception {
        List<WallpaperItem> items = ApiClient.getInstance().getApi().fetchImages("Neon Drift").execute().body().getImages();
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        store.addFavoriteWallpaper(items.get(0));
        // Items 0 and 2 are stored as favourites before the activity opens, so the tab lists
        // exactly two.
        store.addFavoriteWallpaper(items.get(2));
        WallpapersActivity m = (WallpapersActivity) Phone.open(intent(WallpapersActivity.class));
        m.findViewById(R.id.navigation_favoris_wallpapers).performClick();
        // The favourites grid exists only after the tab is chosen, so the test waits for it, for
        // its thumbnails and for two rows.
        Phone.idleUntil(() -> m.findViewById(R.id.grid) != null && loaded(m.findViewById(R.id.grid), R.id.imageView)
                && ((RecyclerView) m.findViewById(R.id.grid)).getChildCount() == 2);
        RecyclerView grid = m.findViewById(R.id.grid);
        for (int i = 0; i < 2; i++) assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.removeBTN).getVisibility());
        List<WallpaperItem> shown = ((ImageListAdapter) grid.getAdapter()).items;
        WallpaperItem tapped = shown.get(1), removed = shown.get(0);
        ImageViewerActivity v = tap(m, grid, 1);
        // Tapping opens the viewer on that favourite, and its icon is pink because the item is
        // stored.
        assertEquals(tapped.getId(), ImageViewerActivity.wallpapers.get(v.viewPager.getCurrentItem()).getId());
        assertEquals(R.drawable.ic_favorite_pink, icon(v));
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.removeBTN).performClick();
        item.findViewById(R.id.removeBTN).performClick(); // taps on the removed item, still shown, do nothing
        item.findViewById(R.id.imageView).performClick();
        assertFalse(store.isFavoriteWallpaper(removed));
        assertTrue(store.isFavoriteWallpaper(tapped));
        Phone.idleUntil(() -> grid.getChildCount() == 1);
        // shown is the adapter's own list, so after removal it holds only the tapped item's id.
        assertEquals(Arrays.asList(tapped.getId()), ids(shown));
    }

    @Test
    public void favouritesWhoseThumbnailsFailAreDroppedFromGrid() throws Exception {
        List<WallpaperItem> items = ApiClient.getInstance().getApi().fetchImages("Neon Drift").execute().body().getImages();
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        for (WallpaperItem w : items) {
            // Every favourite except id 1 gets a thumbnail link that fails to load.
            if (w.getId() != 1) w.link = Phone.server().baseUrl() + "images/missing_" + w.getId() + ".png";
            store.addFavoriteWallpaper(w);
        }
        WallpapersActivity m = (WallpapersActivity) Phone.open(intent(WallpapersActivity.class));
        m.findViewById(R.id.navigation_favoris_wallpapers).performClick();
        Phone.idleUntil(() -> m.findViewById(R.id.grid) != null && ((RecyclerView) m.findViewById(R.id.grid)).getAdapter().getItemCount() <= 1);
        // An extra second of idling lets any late removal show before the final check that only id
        // 1 remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1), ids(((ImageListAdapter) ((RecyclerView) m.findViewById(R.id.grid)).getAdapter()).items));
    }

    @Test
    public void fabShowsAndHidesActionButtons() throws Exception {
        ImageViewerActivity v = viewer(0);
        int[] ids = {R.id.setLayout, R.id.downloadLayout, R.id.shareLayout, R.id.favoriteLayout};
        // The four action layouts start hidden, and each fab tap toggles all of them.
        for (int id : ids) assertEquals(View.GONE, v.findViewById(id).getVisibility());
        v.findViewById(R.id.fab).performClick();
        for (int id : ids) assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        v.findViewById(R.id.fab).performClick();
        // Hiding is delayed, so the looper is idled a second before checking GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : ids) assertEquals(View.GONE, v.findViewById(id).getVisibility());
    }

    @Test
    public void countsShowAsShortText() {
        StringBuilder b = new StringBuilder();
        for (int n : new int[] {0, 950, 999, 1000, 1500, 999_949, 999_999, 2_300_000, 2_100_000_000})
            b.append(AppActions.formatCount(n)).append(' ');
        // Values below 1000 print as they are, and larger ones get one decimal and a K, M or B
        // suffix. 999949 gives 999.9K, while 999999 rounds up to 1.0M rather than 1000.0K.
        assertEquals("0 950 999 1.0K 1.5K 999.9K 1.0M 2.3M 2.1B ", b.toString());
    }
}
