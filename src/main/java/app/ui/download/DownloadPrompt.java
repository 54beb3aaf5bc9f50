/*
 * Callback fired when a download is requested, as after a reward.
 */
package app.ui.download;

public class DownloadPrompt {
    public interface Listener {
        void onDownloadRequested();
    }
}
