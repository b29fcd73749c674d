package app.util;

import com.zennovio.android.phone.App;

/** Resource lookups without a context at hand. */
public final class ResourceHelper {
    public static String[] getStringArray(int resId) {
        // Needs App.onCreate to have run first, since it reads App.instance.
        return App.instance.getResources().getStringArray(resId);
    }

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}
