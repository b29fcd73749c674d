package app.source;

import com.bumptech.glide.g_2;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.db.AppDatabase;

/** Reports on the main thread by kind: 1 rejected config, 2 database backup then C() or i(msg), else C(). */
public final class ResultTask implements Runnable {
    public final g_2 callback;
    public final int kind;

    public ResultTask(g_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback == null) return;
        switch (kind) {
            case 1:
                App.post(() -> callback.i("配置获取失败"));
                break;
            case 2:
                try {
                    AppDatabase.backup();
                    App.post(callback::C);
                } catch (Exception e) {
                    App.post(() -> callback.i(e.getMessage()));
                }
                break;
            default:
                App.post(callback::C);
                break;
        }
    }
}
