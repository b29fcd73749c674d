package support;

import event.MessageBus;

/** The main screen's name for the app's one event bus (event.MessageBus). */
public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    public static EventHub get() {
        return INSTANCE;
    }

    public void post(Object event) {
        MessageBus.getDefault().post(event);
    }
}
