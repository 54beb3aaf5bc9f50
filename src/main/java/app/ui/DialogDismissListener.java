/*
 * Stops the countdown timer when its dialog is dismissed, but only when the timer exists and is
 * running, so pending ticks end with the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CountdownTimer timer;

    public DialogDismissListener(DialogHelper dialogHelper, CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        CountdownTimer t = this.timer;
        if (t != null && t.running) {
            t.stop();
        }
    }
}
