/*
 * Gson model of one game entry, which can also wrap a native ad instead of game data.
 */
package app.data;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.annotations.SerializedName;

public class GameItem {
    @SerializedName("nativeAd")
    public UnifiedNativeAd nativeAd;

    @SerializedName("name")
    public String name;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("count")
    public int count;

    /**
     * Builds an ad-only entry: thumbnail stays null, count stays 0 and name is null.
     */
    public GameItem(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        name = null;
    }

    public String getName() {
        return name;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
