package app.activity.handlers;

import com.zennovio.android.phone.ui.activity.MainActivity;

/**
 * On completion, the main activity reloads its data.
 */
public final class MainRefreshHandler extends com.bumptech.glide.g_2 {
    public final MainActivity activity;

    public MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void C() {
        MainActivity activity = this.activity;
        int activityIndex = MainActivity.REQUEST_CODE;
        // This runs the same reload as kind 1 in TaskRunnable.
        activity.reloadData();
    }
}
