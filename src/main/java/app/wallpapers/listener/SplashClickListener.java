/*
 * Runs the splash screen's connectivity check again when the attached view is clicked, by calling
 * SplaashActivity.checkConnection.
 */
package app.wallpapers.listener;

import android.view.View;

import com.solodevs.gameswallpapers.SplaashActivity;

public class SplashClickListener implements View.OnClickListener {
    public final SplaashActivity activity;

    public SplashClickListener(SplaashActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        SplaashActivity.checkConnection(activity);
    }

}
