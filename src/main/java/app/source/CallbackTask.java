package app.source;

import com.zennovio.android.phone.App;

import util.FileUtil;

/** Reports to a callback by kind: 10 cache size (success with text), 2 empty address and 5 server fault (error), else success(). */
public final class CallbackTask implements Runnable {
    public final LoadCallback callback;
    public final int kind;

    public CallbackTask(LoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback == null) return;
        switch (kind) {
            case 10:
                // The size is measured on the thread running this task; only the success call is
                // posted to the main thread.
                String text = FileUtil.byteCountToDisplaySize(FileUtil.getDirectorySize(FileUtil.getCacheDir()));
                App.post(() -> callback.success(text));
                break;
            // Cases 2, 5 and the default call the callback directly on the running thread, without
            // posting.
            case 2:
                callback.error("");
                break;
            case 5:
                callback.error("服务器维护中，请稍后再试");
                break;
            default:
                callback.success();
                break;
        }
    }
}
