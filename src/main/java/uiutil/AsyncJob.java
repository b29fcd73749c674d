package uiutil;

import app.dispatch.TaskRunnable;

import com.zennovio.android.phone.App;

/**
 * Work run on the background executor; if it throws, the error message is shown as a toast and the
 * callback (a callbacks.JobCallback) is told of the failure, on the main thread.
 */
public final class AsyncJob implements Runnable {
    /** Whom the job reports to. */
    public interface Callback {
    }

    /** The job's work. */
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
            work.run();
        } catch (Exception e) {
            App.post(new TaskRunnable(this, e, 22));
        }
    }
}
