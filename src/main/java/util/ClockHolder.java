package util;

import com.zennovio.android.phone.App;

import app.activity.handlers.TaskRunnable;

/** The ticking task of a ClockView: runs one tick and posts itself again a second later. */
public final class ClockHolder implements Runnable {
    public final ClockView clock;

    public ClockHolder(ClockView clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        new TaskRunnable(this, 8).run();
        // Posts itself again after every tick, so only removeCallbacks (ClockView.stop) ends the
        // loop. Each delay starts after the tick.
        App.postDelayed(this, 1000);
    }
}
