// Stands in for media3's ListenerSet (R8 name j1.n_2): keeps listeners and delivers each event to every one of them.
package j1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class n_2<T> {

    /** Stands in for ListenerSet.Event: one event, applied to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    public final List<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) {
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

    public void sendEvent(a_2 event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
