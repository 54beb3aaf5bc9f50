/*
 * Robolectric tests for app start-up. Launching through Phone must reach WallpapersActivity with
 * the server's games listed. With the server stopped, the splash screen must stay put, toast, and
 * show a retry button that leads on once the server is back.
 */
package com.solodevs.gameswallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesMainScreenWithServerGames() throws Exception {
        Phone.server();
        Activity main = Phone.next(Phone.launch());
        assertTrue(main instanceof WallpapersActivity);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The list fills asynchronously from the server, so the test waits for at least three rows
        // before reading any text.
        Phone.idleUntil(() -> list.getChildCount() >= 3);
        StringBuilder texts = new StringBuilder();
        Phone.printTexts(list, "", texts);
        // (?s) lets .* span newlines, so the first two games must be adjacent, while other text
        // may sit between Castle & Crown and Star Miners.
        assertTrue(texts.toString(), texts.toString().matches("(?s)Neon Drift\nCastle & Crown\n.*Star Miners\n.*"));
    }

    @Test
    public void splashOffersRetryWhileServerIsDown() throws Exception {
        int port = Phone.server().port();
        Phone.server.stop();
        SplaashActivity splash;
        try {
            splash = (SplaashActivity) Phone.launch();
            assertEquals(View.GONE, splash.retryButton.getVisibility());
            Phone.idleUntil(() -> splash.retryButton.getVisibility() == View.VISIBLE);
            assertEquals("Check Your Connection and try again", ShadowToast.getTextOfLatestToast());
            // Without a server answer, the splash must not start any activity.
            assertNull(shadowOf(splash).peekNextStartedActivity());
        } finally {
            // The server is restarted on the same port in finally, so the retry below and later
            // tests reach it at the address the app already uses.
            Phone.server = ApiServer.start(port);
        }
        splash.retryButton.performClick();
        assertTrue(Phone.next(splash) instanceof WallpapersActivity);
        assertTrue(splash.isFinishing());
    }
}
