package event;

/** Told when a main-screen job (e.g. restoring the backup) has ended. */
public interface EventCallback {
    /**
     * It is called without an outcome; TaskLoader calls it even when the job threw.
     */
    void onResult();
}
