/*
 * Switches a download dialog from its progress state to its result state. It stops the countdown
 * if it is running, shows the message and button, and hides the progress bar.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.download.DownloadTask;

public class ProgressCallback implements DownloadTask.Listener {
    public final CountdownTimer timer;
    public final TextView message;
    public final ProgressBar progress;

    public final Button button;

    public ProgressCallback(DialogHelper dialogHelper, CountdownTimer timer, TextView message, ProgressBar progress, Button button) {
        this.timer = timer;
        this.message = message;
        this.progress = progress;
        this.button = button;
    }

    public void showResult() {
        CountdownTimer t = this.timer;
        // The null check allows a dialog built without a timer; stopping also clears the timer's
        // dialog and removes pending ticks.
        if (t != null && t.running) {
            t.stop();
        }
        this.message.setVisibility(View.VISIBLE);
        this.progress.setVisibility(View.GONE);
        this.button.setVisibility(View.VISIBLE);
    }
}
