/*
 * After the interstitial closes, starts the helper's stored intent, then requests a fresh
 * interstitial for the next launch.
 */
package app.games.wallpapers.ui.ads;

import com.google.android.gms.ads.AdListener;

public class InterstitialCloseListener extends AdListener {
    public final AdLoaderHelper helper;

    public InterstitialCloseListener(AdLoaderHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdClosed() {
        helper.context.startActivity(helper.intent);
        helper.loadAds();
    }
}
