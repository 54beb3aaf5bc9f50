/*
 * Runnable that CountdownTimer posts to its Handler; each run performs one tick.
 */
package app.ui;

public class TimerTick implements Runnable {
    public final CountdownTimer timer;

    public TimerTick(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.tick();
    }
}
