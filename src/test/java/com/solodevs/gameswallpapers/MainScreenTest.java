/*
 * Robolectric tests of the games list, search, favourites, drawer, about screen, rating prompt and
 * consent form, run against a local ApiServer through the Phone helpers. Each test opens a screen
 * and drives it by taps, menu actions or search queries. It waits with Phone.idleUntil for
 * asynchronous answers before checking rows, toasts, icons and started intents. Started intents
 * are turned into short strings and matched against regular expressions. MobileAds.noFill is a
 * static switch that the tests flip to make ad requests come back without an ad.
 */
package com.solodevs.gameswallpapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.data.WallpaperItem;
import app.ui.DialogHelper;
import app.ui.gallery.AdLoadCallback;
import app.ui.gallery.NativeAdFragment;
import app.ui.gallery.WallpaperGridFragment;
import com.google.android.gms.ads.MobileAds;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;
import launcher.Phone;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Expected row texts of the games tab: three games with ad rows at positions 2 and 4, the
     * slots NativeAdController picks for three games (2, then min(4, 5) = 4).
     */
    static final String ROWS = "Neon Drift\nCastle & Crown\nAd 1\nStar Miners\nAd 2\n";
    static final String WEB = "https://play.google.com/store/apps/details?id=com.solodevs.gameswallpapers";
    /**
     * Regexes, not literals: the '.' in "details.id" matches the URL's '?', which would be a
     * quantifier in a pattern, and ".+" accepts any tail.
     */
    static final String RATE = "VIEW market://details.id=com.solodevs.gameswallpapers", INSTA = "VIEW https://www.instagram.com/.+",
            MORE = "VIEW https://play.google.com/store/apps/developer.+";

    @Before
    public void reset() throws Exception {
        Phone.server();
        MobileAds.noFill = false;
    }

    private static <T extends Activity> T open(Class<T> c) {
        return c.cast(Phone.open(new Intent(RuntimeEnvironment.getApplication(), c)));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Gathers the texts of the list's rows through Phone.printTexts, which gives one line per row
     * as in ROWS.
     */
    private static String rows(Activity a) {
        StringBuilder sb = new StringBuilder();
        Phone.printTexts(list(a), "", sb);
        return sb.toString();
    }

    /**
     * If idleUntil gives up with an AssertionError, the assertEquals rerun reports want against
     * the last value instead of a bare timeout.
     */
    private static void eventually(Object want, Supplier<Object> got) throws Exception {
        try {
            Phone.idleUntil(() -> want.equals(got.get()));
        } catch (AssertionError e) {
            assertEquals(want, got.get());
        }
    }

    /**
     * Submitting the query (true) applies the filter the way a keyboard search would.
     */
    private static void search(Activity a, String q) {
        ((SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.search).getActionView()).setQuery(q, true);
    }

    /**
     * getChildAt counts laid-out child views, which match adapter positions only while the list is
     * unscrolled.
     */
    private static ImageView star(Activity a, int row) {
        return list(a).getChildAt(row).findViewById(R.id.favoris);
    }

    /**
     * The drawable resource the icon was set from, so stars are compared by resource id.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    // the next started intent as "[chooser ]ACTION data" or its activity
    private static void started(Activity a, String want) {
        Intent i = shadowOf(a).getNextStartedActivity();
        String c = "";
        // A chooser wraps the real intent in EXTRA_INTENT; it is unwrapped so that the inner
        // action and data are checked.
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
            c = "chooser ";
            i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // Explicit intents are named by their short class name. Implicit ones are named by their
        // action without the android prefix, plus their data or, failing that, the shared
        // EXTRA_TEXT.
        String got = c + (i.getComponent() != null ? i.getComponent().getShortClassName()
                : i.getAction().replace("android.intent.action.", "") + " " + (i.getData() != null ? i.getData() : i.getStringExtra(Intent.EXTRA_TEXT)));
        // matches needs the whole string to match. getNextStartedActivity also consumes the
        // intent, so successive calls check successive starts.
        assertTrue(got, got.matches(want));
    }

    @Test
    public void gamesListShowsGamesWithThumbnailsAndAdRows() throws Exception {
        // Phone.next gives the activity that the launched one starts next.
        Activity a = Phone.next(Phone.launch());
        eventually(ROWS, () -> rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        // Rows 0, 1 and 3 are games; rows 2 and 4 are ads and have no thumbnail to wait for.
        for (int i : new int[]{0, 1, 3}) {
            ImageView t = list(a).getChildAt(i).findViewById(R.id.thumbnail);
            Phone.idleUntil(() -> t.getDrawable() != null);
        }
    }

    @Test
    public void gamesListFailsWhileServerIsDownOrAnswersError() throws Exception {
        // The port is kept so the finally block restarts the server where the app expects it.
        int port = Phone.server().port();
        Phone.server.stop();
        try {
            WallpapersActivity a = open(WallpapersActivity.class);
            Phone.idleUntil(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));
            // No adapter is set when the list request fails.
            assertNull(list(a).getAdapter());
            // an error status: the same as no answer
            a.findViewById(R.id.loading).setVisibility(View.VISIBLE);
            // Calls the callback directly with a 500 response and a null call, since the stopped
            // server cannot produce one; loading was made visible again first so that hiding it is
            // seen again.
            new AdLoadCallback((NativeAdFragment) a.getSupportFragmentManager().findFragmentById(R.id.container)).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
            assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
            assertEquals("Failed: HTTP 500 Response.error()", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarted even when an assertion fails, so later tests find a server.
            Phone.server = ApiServer.start(port);
        }
    }

    @Test
    public void withoutAdFillGamesShowAloneAndOpenAtOnce() throws Exception {
        MobileAds.noFill = true;
        WallpapersActivity a = open(WallpapersActivity.class);
        eventually("Neon Drift\nCastle & Crown\nStar Miners\n", () -> rows(a));
        shadowOf(getMainLooper()).idle();
        // Three items means ads were never added to the adapter, not merely unseen.
        assertEquals(3, list(a).getAdapter().getItemCount());
        list(a).getChildAt(2).performClick();
        // The tap starts the images screen directly, because no interstitial loaded to stand in
        // between.
        assertEquals("Star Miners", shadowOf(a).getNextStartedActivity().getStringExtra("game"));
    }

    @Test
    public void searchFiltersGamesByName() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        eventually(ROWS, () -> rows(a));
        // Every game name contains an "r", so all three stay and only the ad rows drop out.
        search(a, "r");
        eventually("Neon Drift\nCastle & Crown\nStar Miners\n", () -> rows(a));
        // Matching ignores case.
        search(a, "CROWN");
        eventually("Castle & Crown\n", () -> rows(a));
        search(a, "");
        // An empty query brings back the full list, ad rows included.
        eventually(ROWS, () -> rows(a));
    }

    @Test
    public void searchFiltersFavouriteWallpapersByCategorySubCategoryOrCollections() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        for (String g : new String[]{"Neon Drift", "Castle & Crown"}) {
            // A synchronous execute fetches each game's images so they can be stored as favourites
            // before the tab opens.
            for (WallpaperItem w : ApiClient.getInstance().getApi().fetchImages(g).execute().body().getImages()) {
                a.preferences.addFavoriteWallpaper(w);
            }
        }
        a.findViewById(R.id.navigation_favoris_wallpapers).performClick();
        shadowOf(getMainLooper()).idle();
        WallpaperGridFragment f = (WallpaperGridFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        Supplier<Object> ids = () -> {
            // A TreeSet gives a sorted string of ids, so the check does not depend on row order.
            Set<Integer> s = new TreeSet<>();
            f.adapter.items.forEach(w -> s.add(w.getId()));
            return s.toString();
        };
        // Each case is a query and the sorted ids expected to remain; "" must bring back all
        // seven.
        String[][] cases = {{"castle", "[5, 6, 7]"}, {"city", "[3, 4]"}, {"night", "[2, 4]"}, {"", "[1, 2, 3, 4, 5, 6, 7]"}};
        for (String[] c : cases) {
            search(a, c[0]);
            eventually(c[1], ids);
        }
    }

    @Test
    public void starredGamesAreListedInFavouritesUntilUnstarred() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        eventually(ROWS, () -> rows(a));
        // Row 3 is tapped twice and ends unstarred; rows 0 and 1 stay starred.
        for (int row : new int[]{0, 1, 3, 3}) {
            star(a, row).performClick();
        }
        assertEquals(R.drawable.ic_star_yellow, icon(star(a, 1)));
        assertEquals(R.drawable.ic_star_border, icon(star(a, 3)));
        a.findViewById(R.id.navigation_favoris_animes).performClick();
        // Only the two starred games appear in favourites.
        Phone.idleUntil(() -> list(a).getChildCount() == 2);
        // Either order is accepted.
        assertTrue(rows(a).matches("(Neon Drift\n|Castle & Crown\n){2}"));
        assertEquals(R.drawable.ic_star_yellow, icon(star(a, 0)));
        search(a, "crown");
        eventually("Castle & Crown\n", () -> rows(a));
        ImageView removed = star(a, 0);
        removed.performClick();
        removed.performClick(); // a tap on the removed row, still shown, does nothing
        // The filtered list empties once its only row is unstarred.
        eventually("", () -> rows(a));
        search(a, "");
        // Clearing the search shows the remaining favourite.
        eventually("Neon Drift\n", () -> rows(a));
        // The stored favourite game set under "game" holds one entry.
        assertEquals(1, a.preferences.prefs.getStringSet("game", null).size());
    }

    @Test
    public void tappingAGameOpensItsImagesAfterTheInterstitial() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        eventually(ROWS, () -> rows(a));
        list(a).getChildAt(1).performClick();
        // peek does not consume anything; nothing has started right after the tap.
        assertNull(shadowOf(a).peekNextStartedActivity());
        // The images screen arrives only through Phone.next, after the interstitial step.
        Activity images = Phone.next(a);
        assertTrue(images instanceof ImagesActivity);
        assertEquals("Castle & Crown", images.getIntent().getStringExtra("game"));
    }

    private static void drawer(DrawerLayout d, boolean open) throws Exception {
        Phone.idleUntil(() -> {
            // computeScroll advances the drawer animation on each pass so the open or closed state
            // can settle.
            d.computeScroll();
            return d.isDrawerOpen(GravityCompat.START) == open;
        });
    }

    @Test
    public void drawerItemsStartTheirIntentsAndCloseIt() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        int[] ids = {R.id.nav_instagram, R.id.nav_about_us, R.id.nav_more_apps, R.id.nav_rate_app, R.id.nav_share_app, R.id.nav_privacy_policy};
        String[] want = {INSTA, ".AboutUsActivity", MORE, RATE,
                "chooser SEND .+details.id=com.solodevs.gameswallpapers", "VIEW https://.+privacy.+"};
        for (int k = 0; k < ids.length; k++) {
            // The home button opens the drawer through the toggle in onOptionsItemSelected.
            shadowOf(a).clickMenuItem(android.R.id.home);
            drawer(a.holder.drawerLayout, true);
            a.holder.navigationView.getMenu().performIdentifierAction(ids[k], 0);
            started(a, want[k]);
            // Each item also closes the drawer, and this is checked before the next round.
            drawer(a.holder.drawerLayout, false);
        }
        // The header rate button leads to the same store intent as the drawer item.
        a.holder.button.performClick();
        started(a, RATE);
    }

    @Test
    public void withoutStoreAppRateOpensWebStoreAndShareFailsPolitely() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web store URL resolves, so the market intent of rateApp fails and it falls back
        // to this one.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        a.holder.button.performClick();
        // '?' is swapped for '.' because it would be a quantifier in the pattern.
        started(a, "VIEW " + WEB.replace('?', '.'));
        a.holder.navigationView.getMenu().performIdentifierAction(R.id.nav_share_app, 0);
        // Sharing has no resolver either and ends in a toast.
        assertEquals("Error Sharing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksForRatingUntilItsBoxIsChecked() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        // Turns the prompt on so that back shows the sheet instead of finishing.
        a.preferences.setRatingDialogShown(true);
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        DialogHelper.BottomSheetFragment s = (DialogHelper.BottomSheetFragment) a.getSupportFragmentManager().findFragmentByTag("rate");
        assertTrue(s.getDialog().isShowing());
        // The activity stays open while the sheet shows.
        assertFalse(a.isFinishing());
        s.getView().findViewById(R.id.rateBTN).performClick();
        started(a, RATE);
        s.getView().findViewById(R.id.instagramBTN).performClick();
        started(a, INSTA);
        // Checking the box and then closing the sheet turns the prompt off, so the next back
        // finishes the activity.
        s.getView().findViewById(R.id.rateCB).performClick();
        s.getDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutItemsStartTheirIntents() {
        AboutUsActivity a = open(AboutUsActivity.class);
        int[] ids = {R.id.about_contact_us, R.id.about_rate_app, R.id.about_more_apps, R.id.about_instagram};
        String[] want = {"chooser SENDTO mailto:.+", RATE, MORE, INSTA};
        for (int k = 0; k < ids.length; k++) {
            // true means the menu handled each item.
            assertTrue(a.navigationView.getMenu().performIdentifierAction(ids[k], 0));
            started(a, want[k]);
        }
    }

    @Test
    public void consentFormShowsOnlyWhileStatusIsUnknown() throws Exception {
        WallpapersActivity a = open(WallpapersActivity.class);
        shadowOf(getMainLooper()).idle();
        // On the first launch the status is unknown, so the form dialog shows.
        AlertDialog form = a.consentManager.consentForm.dialog;
        assertTrue(form.isShowing());
        // Declining stores non-personalized ads and clears formRequired.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(form.isShowing() || a.consentManager.formRequired);
        assertEquals("NON_PERSONALIZED", RuntimeEnvironment.getApplication().getSharedPreferences("consent_stand_in", 0).getString("status", null));
        // A second launch finds the stored status and shows no form.
        WallpapersActivity b = open(WallpapersActivity.class);
        shadowOf(getMainLooper()).idle();
        assertNull(b.consentManager.consentForm.dialog);
    }
}
