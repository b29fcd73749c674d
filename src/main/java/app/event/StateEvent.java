package app.event;

/** A player state change on the bus: {@link #type} what, {@link #value} its new state (4,0: no flags). */
public class StateEvent {
    public final int type;
    public final int value;

    /**
     * Both values are stored as given, with no range check.
     */
    public StateEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
