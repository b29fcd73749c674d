package app.source;

import com.bumptech.glide.g_2;
import com.zennovio.android.phone.App;

import g9.FileUtil;

/**
 * Reports to a callback by kind: 10 measures the cache (run it off the main thread) and hands the
 * size text to D(); 2 is an empty address and 5 a server fault (both i()); any other kind is C().
 */
public final class CallbackTask implements Runnable {
    public final g_2 callback;
    public final int kind;

    public CallbackTask(g_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback == null) return;
        switch (kind) {
            case 10:
                String text = FileUtil.byteCountToDisplaySize(FileUtil.getDirectorySize(FileUtil.getCacheDir()));
                App.post(() -> callback.D(text));
                break;
            case 2:
                callback.i("");
                break;
            case 5:
                callback.i("服务器维护中，请稍后再试");
                break;
            default:
                callback.C();
                break;
        }
    }
}
