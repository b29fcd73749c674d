/*
 * One shared instance keeps the subscribers. post hands each event to every subscriber in
 * registration order: directly when called on the main thread, otherwise queued through App.post.
 */
package event;

import android.os.Looper;

import com.zennovio.android.phone.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's one event bus; events reach the subscribers on the main thread. */
public class MessageBus {
    private static final MessageBus DEFAULT = new MessageBus();
    /**
     * Copy-on-write lets a subscriber register or unregister during delivery without a
     * ConcurrentModificationException; the loop sees the list as it was when delivery began.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public interface Subscriber {
        void onEvent(Object event);
    }

    public static MessageBus getDefault() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        // Duplicates are ignored, so registering twice still delivers once.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event);
        else App.post(() -> deliver(event));
    }

    private void deliver(Object event) {
        for (Subscriber subscriber : subscribers) subscriber.onEvent(event);
    }
}
