package app.source;

/** Reports a failure (its message) to a callback; the kind names the loader that failed. */
public final class ErrorTask implements Runnable {
    public final LoadCallback callback;
    public final Throwable error;
    public final int kind;

    public ErrorTask(LoadCallback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A throwable without a message reports its toString(), so the text passed on is never
        // null.
        if (callback != null) callback.error(error.getMessage() == null ? error.toString() : error.getMessage());
    }
}
