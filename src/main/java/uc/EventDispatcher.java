package uc;

import event.MessageBus;

/** The loaders' name for the app's one event bus (event.MessageBus). */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        MessageBus.getDefault().post(event);
    }
}
