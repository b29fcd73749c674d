package res;

import com.zennovio.android.phone.App;

/** Resource lookups that need no screen. */
public final class ResUtil {

    public static String getString(int resId) {
        // App.instance must be set before this is called; its current configuration picks the
        // language.
        return App.instance.getString(resId);
    }
}
