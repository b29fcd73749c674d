// Stands in for media3's NetworkTypeObserver (named mediautil.StateObserver here).
package mediautil;

public class StateObserver {
    public volatile int state;

    public int getState() {
        return state;
    }

    public interface Listener {
        void onStateChanged(int state);
    }
}
