/*
 * A null callback skips everything, even the kind 2 database backup. The backup runs on the thread
 * that runs this task, and each outcome is then posted to the main thread, so the callback never
 * runs inline. Preferences.load posts this task with kind 0 after a successful load.
 */
package app.source;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.db.AppDatabase;

/** Reports on the main thread by kind: 1 rejected config, 2 database backup then success() or error(msg), else success(). */
public final class ResultTask implements Runnable {
    public final LoadCallback callback;
    public final int kind;

    public ResultTask(LoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback == null) return;
        switch (kind) {
            case 1:
                App.post(() -> callback.error("配置获取失败"));
                break;
            case 2:
                try {
                    AppDatabase.backup();
                    App.post(callback::success);
                } catch (Exception e) {
                    App.post(() -> callback.error(e.getMessage()));
                }
                break;
            default:
                App.post(callback::success);
                break;
        }
    }
}
