/*
 * Handles the positive button of the feedback dialog without opening the store. It turns off the
 * feedback_dialog flag and logs the answer as false, then either closes the whole task or just
 * dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.ActivityCompat;

import util.AppActions;

public class FeedbackYesListener implements View.OnClickListener {
    public final DialogHelper dialog;

    public final FavoritesStore prefs;
    public final boolean openRating;
    public final Activity activity;

    public FeedbackYesListener(DialogHelper dialogHelper, FavoritesStore prefs, boolean openRating, Activity activity) {
        this.dialog = dialogHelper;
        this.prefs = prefs;
        this.openRating = openRating;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = prefs.prefs.edit();
        // With this flag false, WallpaperSetter.handleResult stops offering the feedback dialog.
        editor.putBoolean("feedback_dialog", false);
        editor.commit();
        AppActions.logFeedback(false);
        if (openRating) {
            ActivityCompat.finishAffinity(activity);
        } else {
            dialog.feedbackDialog.dismiss();
        }
    }
}
