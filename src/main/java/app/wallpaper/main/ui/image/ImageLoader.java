/*
 * Loads a rewarded ad and shows it on request. load tells the DownloadTask listener once the ad is
 * ready, and cancel shows the ad, telling the DownloadPrompt listener when the reward is earned.
 */
package app.wallpaper.main.ui.image;

import android.app.Activity;

import app.ui.download.DownloadPrompt;
import app.ui.download.DownloadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.solodevs.gameswallpapers.R;

// the rewarded ad shown before a download
public class ImageLoader {
    public Activity activity;
    public RewardedAd rewardedAd;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(DownloadTask.Listener listener) {
        // Each call replaces the previous ad with a new one.
        rewardedAd = new RewardedAd(activity, activity.getString(R.string.rewarded_id));
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardLoadCallback(listener));
    }

    public void cancel(DownloadPrompt.Listener listener) {
        // Before load, or while the ad is still loading, nothing is shown.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show(activity, new RewardEarnedCallback(listener));
        }
    }
}
