/*
 * A load callback whose success makes the held MainActivity reload its data; every other outcome
 * keeps LoadCallback's handling.
 */
package app.activity.handlers;

import app.source.LoadCallback;

import com.zennovio.android.phone.ui.activity.MainActivity;

public final class MainRefreshHandler extends LoadCallback {
    public final MainActivity activity;

    public MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void success() {
        MainActivity activity = this.activity;
        activity.reloadData();
    }
}
