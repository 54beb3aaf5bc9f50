package app.ui.gallery;

import a.b.a.E;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import app.wallpaper.adapters.AnimeListAdapter;
import app.api.response.GamesResponse;
import app.games.wallpapers.ui.ads.NativeAdController;
import app.games.wallpapers.ui.ads.NativeAdEventListener;
import app.games.wallpapers.ui.ads.NativeAdListener;

import b.d.b.a.e.a.QY;
import b.d.b.a.e.a.XY;
import b.d.b.a.e.a.pY;
import b.d.b.a.e.a.wd;
import b.d.b.a.e.a.za;

import com.solodevs.gameswallpapers.R;
import com.solodevs.gameswallpapers.WallpapersActivity;

import e.J;

public class AdLoadCallback implements e.d_2<GamesResponse> {
    public final NativeAdFragment fragment;

    public AdLoadCallback(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<GamesResponse> call, J<GamesResponse> response) {
        NativeAdFragment.setAdapter(fragment, new AnimeListAdapter(WallpapersActivity.context, response.b.getGames(), NativeAdFragment.getAdHelper(fragment)));
        NativeAdFragment.getRecyclerView(fragment).setAdapter(NativeAdFragment.getAdapter(fragment));
        NativeAdFragment.getLoadingView(fragment).setVisibility(View.GONE);
        NativeAdFragment.setStorage(fragment, new NativeAdController(WallpapersActivity.context, NativeAdFragment.getAdapter(fragment)));
        NativeAdController controller = NativeAdFragment.getStorage(fragment);
        Context context = controller.context;
        String nativeId = context.getString(R.string.native_id);
        E.b(context, "context cannot be null");
        XY adLoaderBuilder = QY.a.c.a(context, nativeId, new wd());
        NativeAdListener nativeListener = new NativeAdListener(controller);
        try {
            // lets the compiler accept the RemoteException catch
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new za(nativeListener));
        } catch (RemoteException ex) {
            b.d.b.a.b.d.d_2.d("Failed to add google native ad listener", ex);
        }
        NativeAdEventListener adListener = new NativeAdEventListener(controller);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new pY(adListener));
        } catch (RemoteException ex) {
            b.d.b.a.b.d.d_2.d("Failed to set AdListener.", ex);
        }
        b.d.b.a.a.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new b.d.b.a.a.c_2(context, adLoaderBuilder.ua());
        } catch (RemoteException ex) {
            b.d.b.a.b.d.d_2.c("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        controller.adLoader = adLoader;
        controller.adLoader.a(new b.d.b.a.a.d_2.a_2().a(), 2);
    }

    @Override
    public void a(e.b_2<GamesResponse> call, Throwable t) {
        NativeAdFragment.getLoadingView(fragment).setVisibility(View.GONE);
        Toast.makeText(fragment.k(), "Failed: "+t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
