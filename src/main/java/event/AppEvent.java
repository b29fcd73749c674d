package event;

/** An app-wide event on the bus; {@link #type} says what changed. */
public class AppEvent {
    /**
     * The constants are event kinds, compared through the type field.
     */
    public static final int EMPTY = 1;
    public static final int CONFIG = 2;
    public static final int VIDEO = 3;

    public final int type;

    public AppEvent(int type) {
        this.type = type;
    }

    /**
     * The helpers post on the default bus; refresh sends CONFIG and reload sends VIDEO.
     */
    public static void refresh() {
        MessageBus.getDefault().post(new AppEvent(CONFIG));
    }

    public static void reload() {
        MessageBus.getDefault().post(new AppEvent(VIDEO));
    }
}
