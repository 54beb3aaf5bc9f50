package app.wallpapers.listener;

import app.ui.DialogHelper;

import com.solodevs.gameswallpapers.WallpapersActivity;

public class WallpapersActivityListener implements DialogHelper.Prompt.Listener {
    public final WallpapersActivity activity;

    public WallpapersActivityListener(WallpapersActivity activity) {
        this.activity=activity;
    }

}
