/*
 * Logs the error code when native ads fail to load; loaded ads reach the controller through
 * NativeAdListener instead.
 */
package app.games.wallpapers.ui.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class NativeAdEventListener extends AdListener {
    public final NativeAdController controller;

    public NativeAdEventListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // the games list stays as it is
        Log.d("TAG", "native ads failed to load: " + errorCode);
    }
}
