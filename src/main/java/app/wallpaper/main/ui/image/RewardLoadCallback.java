/*
 * Reports a finished rewarded-ad load to the listener through showResult; load failures are left
 * to the base class.
 */
package app.wallpaper.main.ui.image;

import app.ui.download.DownloadTask;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardLoadCallback extends RewardedAdLoadCallback {
    public final DownloadTask.Listener listener;

    public RewardLoadCallback(DownloadTask.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onRewardedAdLoaded() {
        listener.showResult();
    }
}
