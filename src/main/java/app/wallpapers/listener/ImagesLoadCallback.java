/*
 * Handles the wallpaper list request. On success it builds a new ImageListAdapter from the
 * returned images, wires it to the activity's item listener and list, hides the progress bar and
 * selects the New tab.
 */
package app.wallpapers.listener;

import android.view.View;
import android.widget.Toast;

import com.solodevs.gameswallpapers.ImagesActivity;
import com.solodevs.gameswallpapers.R;

import app.api.response.ImagesResponse;
import app.wallpaper.adapters.ImageListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesLoadCallback implements Callback<ImagesResponse> {
    public final ImagesActivity activity;

    public ImagesLoadCallback(ImagesActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(Call<ImagesResponse> call, Throwable t) {
        Toast.makeText(activity, "Cannot Connect to Host", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ImagesResponse> call, Response<ImagesResponse> response) {
        // A null body makes getImages throw, and the catch turns that into the generic error
        // toast; the progress bar then stays visible.
        try {
            // Update UI
            ImagesActivity.setImageAdapter(activity,new ImageListAdapter(
                    activity,
                    response.body().getImages(),
                    false));
            ImagesActivity.getImageAdapter(activity).listener = ImagesActivity.getItemListener(activity);
            ImagesActivity.getImageList(activity).setAdapter(ImagesActivity.getImageAdapter(activity));
            ImagesActivity.getProgressBar(activity).setVisibility(View.GONE);
            // Selecting the tab from code fires the bottom navigation's selection listener.
            // Because the adapter is already set, a handler for the New tab can use its items.
            ImagesActivity.getBottomNavigation(activity).setSelectedItemId(
                    R.id.navigation_new);
        }
        catch (Exception e) {
            Toast.makeText(activity, "Some error occured", Toast.LENGTH_SHORT).show();
        }
    }
}
