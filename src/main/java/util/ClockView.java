/*
 * Ticks through its holder, which reposts itself every second; the date, format, label and
 * listener are shared with that tick.
 */
package util;

import android.widget.TextView;

import com.zennovio.android.phone.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A once-a-second clock (TaskRunnable kind 8) that tells the listener and shows the time. */
public final class ClockView {
    public final Date calendar = new Date();
    public final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public final ClockHolder holder = new ClockHolder(this);
    public Listener listener;
    public TextView label;

    public interface Listener {
        void refreshProgress();
    }

    public static ClockView create(TextView label) {
        ClockView clock = new ClockView();
        clock.label = label;
        return clock;
    }

    public ClockView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // Removing first means repeated start calls never run two tick chains; stop removes the
        // pending tick the same way.
        App.removeCallbacks(holder);
        App.post(holder);
    }

    public void stop() {
        App.removeCallbacks(holder);
    }
}
