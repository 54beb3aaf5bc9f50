/*
 * Turns an earned reward into a download request on the listener; other rewarded-ad events keep
 * the base class behaviour.
 */
package app.wallpaper.main.ui.image;

import app.ui.download.DownloadPrompt;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class RewardEarnedCallback extends RewardedAdCallback {
    public final DownloadPrompt.Listener listener;

    public RewardEarnedCallback(DownloadPrompt.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        listener.onDownloadRequested();
    }
}
