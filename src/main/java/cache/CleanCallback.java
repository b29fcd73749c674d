package cache;

import app.source.LoadCallback;

import com.zennovio.android.phone.App;

import util.CacheCleaner;

/** Hands the end of a cache clean to a callback's success() on the main thread. */
public final class CleanCallback implements CacheCleaner.Callback {
    public final LoadCallback callback;

    public CleanCallback(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDone() {
        // The callback must not be null: the method reference is bound to it at once.
        App.post(callback::success);
    }
}
