/*
 * Reports the end of a wallpaper save: shows the message as a toast and passes the inverted
 * success flag to handleResult as its error flag.
 */
package app.ui;

import android.widget.Toast;

public class DownloadCallback implements Downloader.Listener {
    public final ImageLoadCallback parent;

    public DownloadCallback(ImageLoadCallback parent) {
        this.parent = parent;
    }

    public void onCompleted(boolean success, String message) {
        Toast.makeText(parent.context, message, Toast.LENGTH_SHORT).show();
        parent.helper.handleResult(!success);
    }
}
