/*
 * Inserts each loaded native ad into the games adapter as a GameItem, with SPACING games before
 * each ad while the list is long enough.
 */
package app.games.wallpapers.ui.ads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.GameItem;
import app.wallpaper.adapters.AnimeListAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdController {
    // games shown between two ads
    public static final int SPACING = 2;

    public Context context;
    public AdLoader adLoader;
    public AnimeListAdapter adapter;
    public int adCount;

    public NativeAdController(Context context, AnimeListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public void addAd(UnifiedNativeAd nativeAd) {
        // Ad n (counting from 0) goes to position (n+1)*3-1, capped at the item count so a short
        // list gets it appended. With three games the first ad lands at 2, and the second at
        // min(4, 5) = 4, the end. Earlier ads are already part of the item count.
        int position = Math.min(adapter.getItemCount(), (adCount + 1) * (SPACING + 1) - 1);
        adapter.addItem(position, new GameItem(nativeAd));
        adCount++;
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;

        public NativeAdViewHolder(View itemView) {
            // The item view must itself be a UnifiedNativeAdView, or the cast throws.
            super(itemView);
            adView = (UnifiedNativeAdView) itemView;
        }
    }
}
