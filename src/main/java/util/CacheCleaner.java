package util;

import com.zennovio.android.phone.App;

import app.activity.handlers.TaskRunnable;

/** Clears the cache folder in the background (TaskRunnable kind 9), then calls back. */
public final class CacheCleaner {
    public interface Callback {
        void onDone();
    }

    public final Callback callback;
    public final java.io.File dir;

    public CacheCleaner(Callback callback, java.io.File dir) {
        this.callback = callback;
        this.dir = dir;
    }

    public static void clear(Callback callback) {
        // The folder is fixed when clear() is called. The cleaner carries both the folder and the
        // callback to kind 9.
        App.execute(new TaskRunnable(new CacheCleaner(callback, FileUtil.getCacheDir()), 9));
    }
}
