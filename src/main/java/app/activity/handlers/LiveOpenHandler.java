/*
 * A load callback that opens LiveActivity from the held MainActivity when loading succeeds. Only
 * success is overridden, so every other outcome keeps LoadCallback's handling.
 */
package app.activity.handlers;

import app.source.LoadCallback;

import com.zennovio.android.phone.ui.activity.LiveActivity;
import com.zennovio.android.phone.ui.activity.MainActivity;

import java.util.Objects;

public final class LiveOpenHandler extends LoadCallback {
    public final MainActivity activity;

    public LiveOpenHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void success() {
        MainActivity activity = this.activity;
        // A null activity fails here with NullPointerException rather than inside
        // LiveActivity.open.
        Objects.requireNonNull(activity);
        LiveActivity.open(activity);
    }
}
