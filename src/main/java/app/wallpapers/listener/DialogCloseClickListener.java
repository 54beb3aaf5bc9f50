/*
 * Closes the download dialog when its close control is clicked. It first cancels the countdown
 * task scheduled for the dialog, then dismisses the dialog only if one exists and is showing.
 */
package app.wallpapers.listener;

import android.view.View;

import com.solodevs.gameswallpapers.ImageViewerActivity;

import app.ui.DialogHelper;

public class DialogCloseClickListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public DialogCloseClickListener(ImageViewerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ImageViewerActivity.getCountdown(activity).cancel(ImageViewerActivity.getCountdownTask(activity));
        DialogHelper dialogHelper = ImageViewerActivity.getDialogHelper(activity);
        if (dialogHelper.downloadDialog!=null) {
            if (dialogHelper.downloadDialog.isShowing())
                dialogHelper.downloadDialog.dismiss();
        }
    }

}
