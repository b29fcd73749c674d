package app.source;

import com.bumptech.glide.g_2;

/** Reports a failure (its message) to a callback; the kind names the loader that failed. */
public final class ErrorTask implements Runnable {
    public final g_2 callback;
    public final Throwable error;
    public final int kind;

    public ErrorTask(g_2 callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) callback.i(error.getMessage() == null ? error.toString() : error.getMessage());
    }
}
