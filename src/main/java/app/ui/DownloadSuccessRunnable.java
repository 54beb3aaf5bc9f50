/*
 * Posted to the main thread after a save succeeds, it reports success to the downloader's Listener
 * with the toast_downloaded_success string, resolved through the task's context.
 */
package app.ui;

import com.solodevs.gameswallpapers.R;

public class DownloadSuccessRunnable implements Runnable{

    public final WallpaperSaveTask task;

    public DownloadSuccessRunnable(WallpaperSaveTask saveTask){
        task = saveTask;
    }

    @Override
    public void run() {
        ((Downloader.Listener) task.downloader.callback).onCompleted(true,task.context.getResources().getString(R.string.toast_downloaded_success));
    }

}
