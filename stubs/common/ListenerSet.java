// Stands in for media3's ListenerSet: keeps listeners and delivers each event to every one of them.
package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerSet<T> {

    /** One event, applied to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public interface Callback extends Event {}

    public final List<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) {
        // A null listener is ignored here, while media3 throws.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public int size() {
        return listeners.size();
    }

    public void sendEvent(Event event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
