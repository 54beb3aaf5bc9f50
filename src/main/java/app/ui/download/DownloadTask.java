/*
 * Callback interface; RewardLoadCallback calls showResult once its rewarded ad loads.
 */
package app.ui.download;

public class DownloadTask {
    public interface Listener {
        void showResult();
    }
}
