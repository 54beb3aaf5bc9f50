/*
 * Static helpers for leaving the app for the store or Instagram, for reporting to the API, and for
 * formatting URLs and counts. The API calls are asynchronous; their answers go to new callback
 * objects that this code never waits on.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.api.ApiClient;
import app.data.WallpaperItem;
import app.ui.PopularityCallback;
import app.ui.StringCallback;

import com.solodevs.gameswallpapers.R;

import java.util.Locale;

public class AppActions {
    public static void rateApp(Activity activity) {
        try {
            // The market: link needs a store app; without one startActivity throws
            // ActivityNotFoundException, and the web store page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void openInstagram(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/solodevs")));
    }

    public static void logFeedback(boolean vote) {
        // The vote is sent together with the package name of the generated R class.
        ApiClient.getInstance().getApi().submitVote(R.class.getPackage().getName(), vote).enqueue(new StringCallback());
    }

    // thumbnails stand beside the images, in the thumbnails/ folder
    public static String thumbnailUrl(String link) {
        // String.replace changes every occurrence: ".../images/a.jpg" becomes
        // ".../thumbnails/a.jpg".
        return link.replace("/images/", "/thumbnails/");
    }

    // action 1: downloaded, 2: set as wallpaper
    public static void sendPopularity(WallpaperItem item, int action) {
        ApiClient.getInstance().getApi().fetchPopularity(item.getId(), item.getTable(), action).enqueue(new PopularityCallback());
    }

    /**
     * Counts under 1000, negatives included, come back as plain digits; the rest get one decimal
     * and a K, M or B suffix.
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        double value = count;
        // Because count is at least 1000 here, the loop runs at least once, so unit ends between 0
        // and 2 and charAt never sees -1.
        int unit = -1;
        // a value that would round to 1000.0 takes the next unit
        while (value >= 999.95 && unit < 2) {
            value /= 1000;
            unit++;
        }
        // Locale.US makes the decimal separator a '.' whatever the device language.
        return String.format(Locale.US, "%.1f%c", value, "KMB".charAt(unit));
    }
}
