// Stands in for media3's NetworkTypeObserver (named mediautil.StateObserver here): tells registered listeners the current state, on the main thread.
package mediautil;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.TaskRunnable;

public class StateObserver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int state;

    public interface Listener {
        void onStateChanged(int state);
    }

    public synchronized int getState() {
        return state;
    }

    /** The new listener is told the current state right away (posted). */
    public void register(Listener listener) {
        listeners.add(listener);
        mainHandler.post(new TaskRunnable(this, listener, 1));
    }

    public void setState(int newState) {
        synchronized (this) {
            if (state == newState) {
                return;
            }
            state = newState;
        }
        for (Listener listener : listeners) {
            mainHandler.post(new TaskRunnable(this, listener, 1));
        }
    }
}
