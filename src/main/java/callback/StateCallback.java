package callback;

/** Told of a new state (a site's result) as it arrives; the same method as a LiveData Observer's. */
public interface StateCallback {
    /**
     * Called with each new state as it arrives.
     */
    void onChanged(Object state);
}
