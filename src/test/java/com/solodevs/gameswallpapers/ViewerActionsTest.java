/*
 * Tests the viewer's download, set-as-wallpaper, share and feedback flows against the test
 * ApiServer. setUp resets the static feedbackShown flag and clears the app's shared preferences.
 * It also fills the static ImageViewerActivity.wallpapers with the Neon Drift images, so open()
 * can start the viewer directly at position 0. Helpers drive the UI and poll with Phone.idleUntil
 * for toast counts and the server's counters, because the actions finish asynchronously.
 */
package com.solodevs.gameswallpapers;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.data.WallpaperItem;
import app.ui.DialogHelper;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.time.Duration;

import launcher.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ViewerActionsTest {
    /**
     * The download button must request both permissions in this order, since assertArrayEquals
     * also compares order.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    ApiServer server;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = Phone.server();
        // feedbackShown is static, so it is reset here; otherwise a feedback dialog shown in one
        // test would change what the next test sees.
        DialogHelper.feedbackShown = false;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gameswallpapers_local_db", 0);
        // commit() writes synchronously, so keys such as feedback_dialog and rating_dialog are
        // absent before the test starts.
        prefs.edit().clear().commit();
        // The viewer reads this static list, so it has to be set before open(); execute() fetches
        // it synchronously from the test server.
        ImageViewerActivity.wallpapers = ApiClient.getInstance().getApi().fetchImages("Neon Drift").execute().body().getImages();
    }

    @After
    public void tearDown() {
        // noFill is static, so a test that sets it must not leak it into the others.
        MobileAds.noFill = false;
    }

    ImageViewerActivity open() {
        return (ImageViewerActivity) Phone.open(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("position", 0));
    }

    void toast(String text, int count) throws Exception {
        // Waits for the total toast count rather than a single toast. It then checks only the
        // prefix of the latest text, so messages with appended details such as "Failed: ..." still
        // match.
        Phone.idleUntil(() -> ShadowToast.shownToastCount() == count);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(text));
    }

    void downloads(int count) throws Exception {
        // The server may record the download after the UI reports success, so its counter is
        // polled rather than checked once.
        Phone.idleUntil(() -> server.downloads(1) == count);
    }

    // taps download, waits for the ad and taps the dialog's button
    void download(ImageViewerActivity a) throws Exception {
        a.findViewById(R.id.downloadFAB).performClick();
        // The dialog's button stays GONE until the rewarded ad is ready, so the helper waits for
        // it before clicking.
        View button = a.dialog.downloadDialog.findViewById(R.id.downloadBTN);
        Phone.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
    }

    void setAs(ImageViewerActivity a, int which) {
        a.findViewById(R.id.setFAB).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list has three choices. The tests use 0 for the home screen (FLAG_SYSTEM), 1 for the
        // lock screen (FLAG_LOCK) and 2 for both, as
        // setAsWallpaperAppliesScaledImageToChosenScreens shows.
        assertEquals(3, items.getCount());
        items.performItemClick(null, which, which);
    }

    File[] saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Game Wallpapers").listFiles();
        // listFiles returns null while the Game Wallpapers folder doesn't exist yet, for example
        // before any download, so that case counts as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void downloadAsksPermissionThenWaitsForRewardedAdAndSavesPng() throws Exception {
        int before = server.downloads(1);
        ImageViewerActivity a = open();
        // With permissions denied, a tap only requests them; no download dialog is built, hence
        // the null check.
        shadowOf(a.getApplication()).denyPermissions(STORAGE);
        a.findViewById(R.id.downloadFAB).performClick();
        assertArrayEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertNull(a.dialog.downloadDialog);

        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        a.findViewById(R.id.downloadFAB).performClick();
        AlertDialog dialog = a.dialog.downloadDialog;
        assertTrue(dialog.isShowing());
        // While the ad loads, the progress indicator shows and the button is hidden; once ready,
        // the progress hides and the message appears.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress).getVisibility());
        View button = dialog.findViewById(R.id.downloadBTN);
        assertEquals(View.GONE, button.getVisibility());
        Phone.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.messageTV).getVisibility());
        button.performClick();
        assertFalse(dialog.isShowing());
        toast("Wallpaper downloaded", 1);
        // The download runs behind a progress dialog, which must be gone again once the success
        // toast appears.
        assertFalse(a.dialog.progressDialog.isShowing());
        downloads(before + 1);
        File[] files = saved();
        assertEquals(1, files.length);
        // The saved name must be "Wallpaper - " followed by anything and ending in .png, and the
        // file must not be empty.
        assertTrue(files[0].getName().matches("Wallpaper - .*\\.png") && files[0].length() > 0);

        // after the reward the same page downloads with no dialog, until the page changes
        a.findViewById(R.id.downloadFAB).performClick();
        // assertSame proves no new dialog was built for this second download on the same page, yet
        // the server still counts it.
        assertSame(dialog, a.dialog.downloadDialog);
        toast("Wallpaper downloaded", 2);
        downloads(before + 2);
        // Moving to page 1 drops the reward, so the next tap builds and shows a fresh dialog.
        a.viewPager.setCurrentItem(1);
        a.findViewById(R.id.downloadFAB).performClick();
        assertNotSame(dialog, a.dialog.downloadDialog);
        assertTrue(a.dialog.downloadDialog.isShowing());
    }

    @Test
    public void downloadGoesAheadWithoutAdAfterCountdown() throws Exception {
        MobileAds.noFill = true;
        int before = server.downloads(1);
        ImageViewerActivity a = open();
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        a.findViewById(R.id.downloadFAB).performClick();
        AlertDialog dialog = a.dialog.downloadDialog;
        // After 5 seconds of main-looper time with no ad, the dialog is still up and the button
        // never appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.downloadBTN).getVisibility());
        // After 11 seconds in total, the dialog has closed by itself and the download went ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(dialog.isShowing());
        toast("Wallpaper downloaded", 1);
        downloads(before + 1);
        assertEquals(1, saved().length);
    }

    @Test
    public void setAsWallpaperAppliesScaledImageToChosenScreens() throws Exception {
        int before = server.wallpapers(1);
        ImageViewerActivity a = open();
        WallpaperManager wm = WallpaperManager.getInstance(a);
        setAs(a, 1);
        // The progress dialog shows this message while the wallpaper is applied.
        assertEquals("Setting wallpaper…", ((TextView) a.dialog.progressDialog.findViewById(R.id.dialog_message)).getText().toString());
        toast("Wallpaper changed", 1);
        assertFalse(a.dialog.progressDialog.isShowing());
        // Choice 1 sets only the lock screen, with a bitmap scaled to the display's pixel width
        // and height.
        Bitmap lock = shadowOf(wm).getBitmap(FLAG_LOCK);
        assertNull(shadowOf(wm).getBitmap(FLAG_SYSTEM));
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, lock.getWidth());
        assertEquals(a.getResources().getDisplayMetrics().heightPixels, lock.getHeight());
        Phone.idleUntil(() -> server.wallpapers(1) == before + 1);

        setAs(a, 0);
        toast("Wallpaper changed", 2);
        Bitmap home = shadowOf(wm).getBitmap(FLAG_SYSTEM);
        assertNotNull(home);
        // Setting the home screen leaves the lock-screen bitmap object untouched.
        assertSame(lock, shadowOf(wm).getBitmap(FLAG_LOCK));
        setAs(a, 2);
        toast("Wallpaper changed", 3);
        // Choice 2 replaces both bitmaps with new objects.
        assertNotSame(home, shadowOf(wm).getBitmap(FLAG_SYSTEM));
        assertNotSame(lock, shadowOf(wm).getBitmap(FLAG_LOCK));
        // The server counts each of the three applications, reaching before + 3.
        Phone.idleUntil(() -> server.wallpapers(1) == before + 3);
    }

    @Test
    public void shareOffersPngThroughSendChooser() throws Exception {
        ImageViewerActivity a = open();
        a.findViewById(R.id.shareFAB).performClick();
        // Sharing first loads the image in the background, so the test polls until the chooser has
        // been started.
        Phone.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(a.dialog.progressDialog.isShowing());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", png.getScheme());
        // The stream is a content Uri to a .png whose bytes can be read back through the content
        // resolver.
        assertTrue(png.getPath().endsWith(".png") && a.getContentResolver().openInputStream(png).readAllBytes().length > 0);
    }

    @Test
    public void feedbackAfterSuccessYesVotesAndOpensStore() throws Exception {
        ImageViewerActivity a = open();
        setAs(a, 0);
        toast("Wallpaper changed", 1);
        // The first successful action in a run shows the feedback dialog.
        assertTrue(a.dialog.feedbackDialog.isShowing());
        int votes = server.votes.size();
        a.dialog.feedbackDialog.findViewById(R.id.likeYES).performClick();
        // Yes stores feedback_dialog as false, sends a true vote and opens the store page.
        assertFalse(prefs.getBoolean("feedback_dialog", true));
        Phone.idleUntil(() -> server.votes.size() > votes);
        // server.votes is in arrival order, so the entry at the old size is this vote.
        assertEquals(true, server.votes.get(votes));
        assertEquals("market://details?id=com.solodevs.gameswallpapers", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackNotNowNoOncePerRunAndOffSetRatingFlag() throws Exception {
        ImageViewerActivity a = open();
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        setAs(a, 0);
        toast("Wallpaper changed", 1);
        Dialog feedback = a.dialog.feedbackDialog;
        feedback.findViewById(R.id.likeNotNow).performClick();
        assertFalse(feedback.isShowing());
        // "Not now" leaves feedback_dialog unset, so it reads as the default true, and does not
        // touch rating_dialog.
        assertTrue(prefs.getBoolean("feedback_dialog", true));
        assertFalse(prefs.contains("rating_dialog"));
        // shown once per run: a download's success sets rating_dialog instead
        download(a);
        toast("Wallpaper downloaded", 2);
        // The same dialog object means no new feedback dialog was built after the download.
        assertSame(feedback, a.dialog.feedbackDialog);
        assertTrue(prefs.getBoolean("rating_dialog", false));

        // Resetting the static flag lets the feedback dialog show again within the same run.
        DialogHelper.feedbackShown = false;
        setAs(a, 0);
        toast("Wallpaper changed", 3);
        int votes = server.votes.size();
        a.dialog.feedbackDialog.findViewById(R.id.likeNO).performClick();
        assertFalse(a.dialog.feedbackDialog.isShowing());
        // No also stores feedback_dialog as false, but sends a false vote and opens nothing.
        assertFalse(prefs.getBoolean("feedback_dialog", true));
        Phone.idleUntil(() -> server.votes.size() > votes);
        assertEquals(false, server.votes.get(votes));

        // feedback off
        feedback = a.dialog.feedbackDialog;
        DialogHelper.feedbackShown = false;
        // With feedback_dialog already false, removing rating_dialog shows that a success sets it
        // again instead of reshowing the dialog.
        prefs.edit().remove("rating_dialog").commit();
        setAs(a, 0);
        toast("Wallpaper changed", 4);
        assertSame(feedback, a.dialog.feedbackDialog);
        assertTrue(prefs.getBoolean("rating_dialog", false));
    }

    @Test
    public void missingImageFailsWithToastAndNeverSetsRatingFlag() throws Exception {
        WallpaperItem item = ImageViewerActivity.wallpapers.get(0);
        // The first item's link is pointed at an image the server is expected not to serve, so
        // every action on it fails.
        item.link = server.baseUrl() + "images/missing.png";
        ImageViewerActivity a = open();
        shadowOf(a.getApplication()).grantPermissions(STORAGE);
        a.findViewById(R.id.shareFAB).performClick();
        toast("Failed: ", 1);
        assertFalse(a.dialog.progressDialog.isShowing());
        // The feedback dialog appears even after this failure because it is the first action of
        // the run.
        assertTrue(a.dialog.feedbackDialog.isShowing());
        a.dialog.feedbackDialog.dismiss();
        // A failed share starts no chooser.
        assertNull(shadowOf(a).getNextStartedActivity());

        setAs(a, 2);
        toast("Failed: ", 2);
        assertFalse(a.dialog.progressDialog.isShowing());
        download(a);
        // A failed download toasts with the "Exception: " prefix, leaves no rating_dialog flag and
        // saves no file.
        toast("Exception: ", 3);
        assertFalse(a.dialog.progressDialog.isShowing());
        assertFalse(prefs.contains("rating_dialog"));
        assertEquals(0, saved().length);
    }
}
