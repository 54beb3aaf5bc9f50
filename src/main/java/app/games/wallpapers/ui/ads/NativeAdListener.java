/*
 * Passes every native ad that finishes loading to the controller, which inserts it into the games
 * list at the next ad slot.
 */
package app.games.wallpapers.ui.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdController controller;

    public NativeAdListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        controller.addAd(nativeAd);
    }
}
