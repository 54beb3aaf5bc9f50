/*
 * Builds and shows the app's dialogs from one Context: a progress dialog, a list for choosing
 * where to set a wallpaper, a feedback dialog, a download dialog with a thumbnail preview, and a
 * bottom sheet with share, follow and checkbox actions. The progress and download dialogs each
 * hand themselves to a CountdownTimer, reset it and call tick() once. They also register a
 * DialogDismissListener built with that same timer, so timer and dialog are linked from both
 * sides. Each show method keeps the dialog it built in a field so other code can reach it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.data.WallpaperItem;
import app.wallpaper.main.ui.image.ImageLoader;
import com.solodevs.gameswallpapers.R;

import util.AppActions;

public class DialogHelper {

    public static class BottomSheetFragment extends BottomSheetDialogFragment {

        public interface ActionListener {

        }

        /**
         * Each listener gets this fragment and reads listener through getListener when triggered,
         * doing nothing while it is null.
         */
        public View.OnClickListener shareListener = new ShareClickListener(BottomSheetFragment.this);
        public CompoundButton.OnCheckedChangeListener toggleListener = new ToggleCheckListener(BottomSheetFragment.this);
        public View.OnClickListener followListener = new FollowClickListener(BottomSheetFragment.this);

        /**
         * Whenever it is non-null it must be a WallpapersActivityListener, because the three click
         * listeners cast it to that type to reach its activity.
         */
        public ActionListener listener;

        public static ActionListener getListener(BottomSheetFragment fragment) {
            return fragment.listener;
        }

        @Override
        public View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, Bundle bundle) {
            // attachToRoot is false because the framework attaches the returned view itself; the
            // share button is looked up by the rateBTN id and the follow button by instagramBTN.
            View view = layoutInflater.inflate(R.layout.dialog_bottom_sheet, viewGroup,false);
            Button share = view.findViewById(R.id.rateBTN);
            Button follow = view.findViewById(R.id.instagramBTN);
            CheckBox check = view.findViewById(R.id.rateCB);

            share.setOnClickListener(shareListener);
            follow.setOnClickListener(followListener);
            check.setOnCheckedChangeListener(toggleListener);
            return view;
        }
    }

    public AlertDialog showProgressDialog(String message, CountdownTimer timer)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The literal service name is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.dialog_progress, null);
        builder.setView(view);
        progressDialog = builder.create();
        TextView m = view.findViewById(R.id.dialog_message);
        m.setText(message);
        // Not cancelable, so neither back nor an outside touch closes it; only a dismiss call
        // does, which then fires the DialogDismissListener.
        progressDialog.setCancelable(false);
        progressDialog.show();

        progressDialog.setOnDismissListener(new DialogDismissListener(DialogHelper.this,timer));

        // The timer's fields are reset before the first tick(), so the count starts from zero for
        // this dialog even if the timer was used before.
        timer.dialog = progressDialog;
        timer.running = true;
        timer.elapsed = 0;
        timer.tick();

        return progressDialog;
    }

    /**
     * Shows a titled list of the set_as_items strings; the caller's listener gets the index of the
     * tapped item, and the dialog is returned so the caller can dismiss it.
     */
    public AlertDialog showSetAsDialog(DialogInterface.OnClickListener flag)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(this.context.getString(R.string.set_as));
        String[] items = this.context.getResources().getStringArray(R.array.set_as_items);
        builder.setItems(items, flag);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }





    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows the feedback dialog with three buttons, each wired to a listener built with this
     * helper, the activity and flag, and two of them also with the favorites store.
     */
    public void showFeedbackDialog(Activity act, FavoritesStore favorites, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.dialog_feedback, null);
        builder.setView(view);
        this.feedbackDialog = builder.create();
        Button feedbackNO = view.findViewById(R.id.likeNO);
        Button feedbackNotNow = view.findViewById(R.id.likeNotNow);
        Button feedbackYES = view.findViewById(R.id.likeYES);

        feedbackNO.setOnClickListener(new FeedbackYesListener(this, favorites, flag, act));
        feedbackNotNow.setOnClickListener(new FeedbackNoListener(this, flag, act));
        feedbackYES.setOnClickListener(new RatingOkListener(this, favorites, act, flag));

        // Static, so every DialogHelper instance sees that the feedback dialog has been shown; it
        // is set before show() is called.
        feedbackShown = true;
        this.feedbackDialog.setCancelable(true);
        this.feedbackDialog.show();
    }

    /**
     * Shows a download preview whose thumbnail loads at once through Glide, then starts the
     * ImageLoader with a ProgressCallback that receives the timer, the message, the progress bar
     * and the download button.
     */
    public AlertDialog showDownloadDialog(WallpaperItem wallpaperItem, CountdownTimer countdownTimer, android.view.View.OnClickListener clickListener, ImageLoader imageLoader) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.dialog_download_wallpaper, null);
        builder.setView(view);
        this.downloadDialog = builder.create();

        ImageView iv = view.findViewById(R.id.imageView);

        TextView message = view.findViewById(R.id.messageTV);
        // The message and the download button start hidden; the click listener is attached now, so
        // it is ready once the button is shown.
        message.setVisibility(View.GONE);

        Button downloadButton = view.findViewById(R.id.downloadBTN);
        downloadButton.setVisibility(View.GONE);
        ProgressBar progress = view.findViewById(R.id.progress);

        // The preview uses the URL AppActions.thumbnailUrl builds from the item's link.
        Glide.with(context).load(AppActions.thumbnailUrl(wallpaperItem.getLink())).into(iv);

        downloadButton.setOnClickListener(clickListener);

        imageLoader.load(new ProgressCallback(this, countdownTimer, message,progress,downloadButton));



        // Back can close this dialog but an outside touch cannot; either way dismissal reaches the
        // DialogDismissListener set below with the same timer.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(true);
        downloadDialog.show();

        downloadDialog.setOnDismissListener(new DialogDismissListener(DialogHelper.this,countdownTimer));


        // Same timer reset as in showProgressDialog, now bound to the download dialog.
        countdownTimer.dialog = downloadDialog;
        countdownTimer.running = true;
        countdownTimer.elapsed = 0;
        countdownTimer.tick();

        return downloadDialog;
    }

    public Context context;
    public static boolean feedbackShown;
    /**
     * Each of these holds the most recent dialog of its kind; showing another replaces the
     * reference.
     */
    public AlertDialog progressDialog;

    public AlertDialog feedbackDialog, downloadDialog;
}
