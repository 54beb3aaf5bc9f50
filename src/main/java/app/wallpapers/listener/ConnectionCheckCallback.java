/*
 * Handles the result of the splash screen's connectivity request. A body reading true moves on to
 * WallpapersActivity, and anything else keeps the user on the splash screen with a message.
 */
package app.wallpapers.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solodevs.gameswallpapers.SplaashActivity;
import com.solodevs.gameswallpapers.WallpapersActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectionCheckCallback implements Callback<String> {
    public final SplaashActivity activity;

    public ConnectionCheckCallback(SplaashActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Display try again Toast
        Toast.makeText(activity,"Check Your Connection and try again",
                Toast.LENGTH_LONG)
                .show();
        // Showing the retry button lets the user run the check again.
        SplaashActivity.getRetryButton(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Check if response for this request is true
        try {
            // parseBoolean yields true only for the text true in any letter case, so a null body
            // or other text such as yes counts as false.
            boolean response_ = Boolean.parseBoolean(response.body());
            if (response_) {
                activity.startActivity(new Intent(activity,WallpapersActivity.class));
                // Finishing the splash activity removes it from the back stack, so Back from the
                // wallpapers screen does not come back here.
                activity.finish();
            }
            else Toast.makeText(
                    activity, "Cannot connect to host", Toast.LENGTH_LONG)
                    .show();
        }
        catch (Exception e) {
            Toast.makeText(
                    activity, "Some Error Occured", Toast.LENGTH_LONG)
                    .show();
        }
    }

}
