/*
 * Handles an OK click: turns off the feedback_dialog flag, logs the answer as true and opens
 * rating through AppActions. When openStore is set, it also finishes the activity and the rest of
 * its task.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.ActivityCompat;

import util.AppActions;

public class RatingOkListener implements View.OnClickListener {
    public final DialogHelper dialog;
    public final FavoritesStore prefs;
    public final Activity activity;
    public final boolean openStore;

    public RatingOkListener(DialogHelper dialogHelper, FavoritesStore prefs, Activity activity, boolean openStore) {
        this.dialog = dialogHelper;
        this.prefs = prefs;
        this.activity = activity;
        this.openStore = openStore;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putBoolean("feedback_dialog", false);
        editor.commit();

        AppActions.logFeedback(true);

        AppActions.rateApp(activity);
        // Without openStore, the dialog is not dismissed here.
        if (openStore) {
            ActivityCompat.finishAffinity(activity);
        }

    }
}
