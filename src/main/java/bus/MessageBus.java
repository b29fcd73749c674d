package bus;

/** The player's name for the app's one event bus (event.MessageBus). */
public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void send(Object message) {
        event.MessageBus.getDefault().post(message);
    }
}
