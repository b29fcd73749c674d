package uiutil;

import app.dispatch.TaskRunnable;

import com.zennovio.android.phone.App;

/** Work on the background executor; a failure shows a toast and tells the callback, on the main thread. */
public final class AsyncJob implements Runnable {
    public interface Callback {
    }

    public interface Work {
        void run() throws Exception;
    }

    public final Work work;
    public final Callback callback;

    public AsyncJob(Work work, Callback callback) {
        this.work = work;
        this.callback = callback;
    }

    public void start() {
        App.execute(this);
    }

    @Override
    public void run() {
        try {
            // Success posts nothing; only a failure reaches the main thread.
            work.run();
        } catch (Exception e) {
            // Kind 22 gets the job and the exception. Only Exception is caught; Errors stay on the
            // executor thread.
            App.post(new TaskRunnable(this, e, 22));
        }
    }
}
