/*
 * Runnable that calls SplaashActivity.checkConnection when run, so the splash connectivity check
 * can be scheduled for later.
 */
package app.wallpapers.listener;

import com.solodevs.gameswallpapers.SplaashActivity;

public class SplashDelayTask implements Runnable {
    public final SplaashActivity activity;

    public SplashDelayTask(SplaashActivity activity) {
        this.activity=activity;

    }

    @Override
    public void run() {
        SplaashActivity.checkConnection(activity);
    }

}
