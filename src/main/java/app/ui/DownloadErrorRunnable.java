/*
 * Runs on the main thread after a failed save and reports failure to the downloader's Listener,
 * with the exception's message prefixed by "Exception: ".
 */
package app.ui;

public class DownloadErrorRunnable implements Runnable{

    public final WallpaperSaveTask task;
    public final Exception exception;

    public DownloadErrorRunnable(WallpaperSaveTask saveTask, Exception e){
        task = saveTask;
        exception = e;
    }

    @Override
    public void run() {
        ((Downloader.Listener) task.downloader.callback).onCompleted(false, "Exception: " + exception.getMessage());
    }

}
