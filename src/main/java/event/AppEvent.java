package event;

/**
 * An app-wide event on the bus; {@link #type} says what changed. The static helpers post the
 * events the main screen sends after loading its config.
 */
public class AppEvent {
    public static final int EMPTY = 1;
    public static final int CONFIG = 2;
    public static final int VIDEO = 3;
    public static final int WALL = 8;

    public final int type;

    public AppEvent(int type) {
        this.type = type;
    }

    /** The config changed: screens re-read the current site. */
    public static void refresh() {
        MessageBus.getDefault().post(new AppEvent(CONFIG));
    }

    /** The home content should be loaded again. */
    public static void reload() {
        MessageBus.getDefault().post(new AppEvent(VIDEO));
    }
}
