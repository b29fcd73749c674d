package functions;

/** A deferred action without arguments (run by TaskRunnable kind 11 and by the list sheets). */
public interface Callback {
    /**
     * Takes no arguments and returns nothing; it is run later by whoever holds it.
     */
    void invoke();
}
