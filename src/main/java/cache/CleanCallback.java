package cache;

import com.bumptech.glide.g_2;
import com.zennovio.android.phone.App;

import util.CacheCleaner;

/** Hands the end of a cache clean to a callback's C() on the main thread. */
public final class CleanCallback implements CacheCleaner.Callback {
    public final g_2 callback;

    public CleanCallback(g_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onDone() {
        App.post(callback::C);
    }
}
