package loader;

import com.zennovio.android.phone.App;

import event.EventCallback;

/** Runs a job off the main thread, then tells its callback on the main thread. */
public final class TaskLoader {

    public interface Callback extends EventCallback {
    }

    public interface Job {
        void run() throws Exception;
    }

    public static void load(Job job, Callback callback) {
        App.execute(() -> {
            try {
                job.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The callback always runs on the main thread, after the job has finished or failed.
            App.post(callback::onResult);
        });
    }
}
