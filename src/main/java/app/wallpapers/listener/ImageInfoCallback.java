/*
 * Fills the viewer's info panel with view, download and wallpaper counts from an info request for
 * one wallpaper. The wallpaper the request was made for is kept, so a late answer can be checked
 * against the page now shown.
 */
package app.wallpapers.listener;

import android.view.View;

import app.api.response.InfoResponse;
import app.data.WallpaperItem;

import com.solodevs.gameswallpapers.ImageViewerActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppActions;

/**
 * Response listener for wallpaper info
 */
public class ImageInfoCallback implements Callback<InfoResponse> {
    public final ImageViewerActivity viewerActivity;
    public final WallpaperItem dataSource;

    public ImageInfoCallback(ImageViewerActivity viewerActivity, WallpaperItem dataSource) {
        this.viewerActivity = viewerActivity;
        this.dataSource = dataSource;
    }

    @Override
    public void onFailure(Call<InfoResponse> call, Throwable t) { }

    @Override
    public void onResponse(Call<InfoResponse> call, Response<InfoResponse> response) {
        // The response is dropped if the user has paged to another wallpaper since the request, or
        // if the body is missing or flagged as an error.
        if (dataSource.getId()!= ImageViewerActivity.wallpapers.get(
                ImageViewerActivity.getViewPager(
                        viewerActivity).getCurrentItem())
                .getId()||response.body()==null||response.body().isError())
            return;

        if (ImageViewerActivity.getInfoLayout(viewerActivity).getVisibility()==View.INVISIBLE)
            ImageViewerActivity.getInfoLayout(viewerActivity).setVisibility(View.VISIBLE);
        InfoResponse.Stats stats=response.body().getResult();
        // All three counts must be non-negative before any text is set. If views is 10 and
        // downloads is -1, none of the three texts change, even though the panel has already been
        // made visible.
        if (stats.getViews()>=0&&stats.getDownloads()>=0&&stats.getWallpaper()>=0) {
            ImageViewerActivity.getViewsText(viewerActivity).setText(AppActions.formatCount(stats.getViews()));
            ImageViewerActivity.getDownloadsText(viewerActivity).setText(AppActions.formatCount(stats.getDownloads()));
            ImageViewerActivity.getWallpaperText(viewerActivity).setText(AppActions.formatCount(stats.getWallpaper()));
        }
    }

}
