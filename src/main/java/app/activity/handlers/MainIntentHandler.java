/*
 * Handles the end of a load for MainActivity. On success the activity processes its current
 * intent, then AppEvent fires both refresh and reload. On error, a permission request or a bus
 * event is chosen first; AppEvent.refresh runs either way, and the message is then shown as a
 * toast.
 */
package app.activity.handlers;

import android.content.Intent;
import android.text.TextUtils;

import app.source.LoadCallback;
import app.util.ToastUtil;

import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.MainActivity;

import callbacks.ActivityAction;
import event.AppEvent;
import event.MessageBus;
import support.PermissionRequest;

import java.util.Objects;

public final class MainIntentHandler extends LoadCallback {
    public final MainActivity activity;

    public MainIntentHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void error(String s) {
        // The permission path needs both an empty message and an existing database file; in every
        // other case AppEvent(1) is posted on the default MessageBus instead.
        if (TextUtils.isEmpty(s) && AppDatabase.getFile().exists()) {
            MainActivity activity = this.activity;
            Objects.requireNonNull(activity);
            // The ActivityAction with code 12 receives the outcome of the WRITE_EXTERNAL_STORAGE
            // request.
            new PermissionRequest(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new ActivityAction(activity, 12));
        } else {
            MessageBus.getDefault().post(new AppEvent(1));
        }
        AppEvent.refresh();
        // The result string is shown as a toast whichever branch ran; ToastUtil skips an empty one.
        ToastUtil.show(s);
    }

    @Override public final void success() {
        MainActivity mainActivity = this.activity;
        Intent intent = mainActivity.getIntent();
        mainActivity.handleIntent(intent);
        AppEvent.refresh();
        AppEvent.reload();
    }
}
