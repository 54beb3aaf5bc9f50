/*
 * Counts whole seconds on a Handler: TimerTick calls tick, which reposts itself every second until
 * stop removes it, and reaching the duration fires the listener once.
 */
package app.ui;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.wallpapers.listener.DownloadDialogListener;

public class CountdownTimer {
    public int duration;
    public boolean running;
    public int elapsed;
    public Handler handler;
    public Runnable tickRunnable;
    public AlertDialog dialog;
    public CountdownListener listener;

    public CountdownTimer(int duration) {
        this.duration = duration;
        this.running = false;
        this.handler = new Handler();
        this.tickRunnable = new TimerTick(this);
    }

    public final void tick() {
        // counts one second per tick and notifies the listener once the duration is reached
        if (this.elapsed < this.duration) {
            this.elapsed++;
            if (this.elapsed == this.duration && listener != null) {
                ((DownloadDialogListener) listener).onDownloadConfirmed(dialog);
            }
        }
        // Reposts even after elapsed reaches duration, so the loop ends only through stop; with
        // duration 3 the listener fires on the third tick and never again, since elapsed is not
        // reset.
        handler.postDelayed(tickRunnable, 1000);
    }

    public void stop() {
        this.running = false;
        this.dialog = null;
        handler.removeCallbacks(tickRunnable);
    }

    public interface CountdownListener {
        void onDownloadConfirmed(AlertDialog dialog);
    }
}
