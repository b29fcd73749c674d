package app.source;

import com.bumptech.glide.g_2;
import com.zennovio.android.phone.App;

import util.FileUtil;

/** Reports to a callback by kind: 10 cache size (D), 2 empty address and 5 server fault (i), else C(). */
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
