/*
 * Wraps an interstitial ad that can stand in front of an activity start, plus an optional banner.
 * initialize must run before loadAds or launch, because it creates the InterstitialAd they use.
 * When the ad closes, InterstitialCloseListener starts the stored intent and loads the next ad.
 */
package app.games.wallpapers.ui.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.solodevs.gameswallpapers.R;

public class AdLoaderHelper {
    public Context context;
    public View root;
    public InterstitialAd interstitialAd;
    public Intent intent;

    public AdLoaderHelper(Context context) {
        this.context = context;
    }

    public AdLoaderHelper(Context context, View root) {
        this(context);
        this.root = root;
    }

    public void initialize() {
        MobileAds.initialize(context);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
        interstitialAd.setAdListener(new InterstitialCloseListener(this));
    }

    public void loadAds() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Needs the two-argument constructor, since root stays null otherwise and the banner is looked
     * up inside it.
     */
    public void bindView() {
        AdView adView = root.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    // the intent started once the interstitial closes
    public void prepare(Intent intent) {
        this.intent = intent;
    }

    public void launch(Intent intent) {
        // The intent is stored first so the close listener can start it after the ad; if no ad has
        // loaded yet, the intent starts at once instead.
        this.intent = intent;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }
}
