/*
 * Handles the negative button of the feedback dialog. With rateApp set it finishes the activity
 * together with those below it in its task; otherwise it only dismisses the dialog. The
 * feedback_dialog flag is left unchanged, so the dialog can be offered again.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class FeedbackNoListener implements View.OnClickListener {
    public final DialogHelper dialog;

    public final boolean rateApp;
    public final Activity activity;

    public FeedbackNoListener(DialogHelper dialog, boolean rateApp, Activity activity) {
        this.dialog = dialog;
        this.rateApp = rateApp;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (rateApp) {
            ActivityCompat.finishAffinity(activity);
        } else {
            dialog.feedbackDialog.dismiss();
        }
    }
}
