/*
 * Handles the game-list request that NativeAdFragment enqueues. When a response has a body, it
 * builds the list adapter from the fetched games, attaches it to the fragment's RecyclerView and
 * hides the loading view. It then wraps that adapter in a NativeAdController and starts a native
 * ad load for it. The adapter must be stored on the fragment before the controller is built,
 * because the controller is created from it. A missing body takes the same failure path as a
 * network error.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.wallpaper.adapters.AnimeListAdapter;
import app.api.response.GamesResponse;
import app.games.wallpapers.ui.ads.NativeAdController;
import app.games.wallpapers.ui.ads.NativeAdEventListener;
import app.games.wallpapers.ui.ads.NativeAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.solodevs.gameswallpapers.R;
import com.solodevs.gameswallpapers.WallpapersActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AdLoadCallback implements Callback<GamesResponse> {
    public final NativeAdFragment fragment;

    public AdLoadCallback(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GamesResponse> call, Response<GamesResponse> response) {
        // Retrofit also calls onResponse for non-2xx statuses, and then the body is null. Sending
        // those responses to onFailure avoids dereferencing the body and puts the HTTP status into
        // the toast.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        NativeAdFragment.setAdapter(fragment, new AnimeListAdapter(WallpapersActivity.context, response.body().getGames(), NativeAdFragment.getAdHelper(fragment)));
        NativeAdFragment.getRecyclerView(fragment).setAdapter(NativeAdFragment.getAdapter(fragment));
        NativeAdFragment.getLoadingView(fragment).setVisibility(View.GONE);
        NativeAdFragment.setStorage(fragment, new NativeAdController(WallpapersActivity.context, NativeAdFragment.getAdapter(fragment)));
        NativeAdController controller = NativeAdFragment.getStorage(fragment);
        Context context = controller.context;
        String nativeId = context.getString(R.string.native_id);
        controller.adLoader = new AdLoader.Builder(context, nativeId)
                .forUnifiedNativeAd(new NativeAdListener(controller))
                .withAdListener(new NativeAdEventListener(controller))
                .build();
        // Requests up to two native ads in a single call.
        controller.adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }

    @Override
    public void onFailure(Call<GamesResponse> call, Throwable t) {
        NativeAdFragment.getLoadingView(fragment).setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "Failed: "+t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
