/*
 * Reads the device-wide locale from system resources: the first entry of the locale list on API 24
 * and up, the single locale field below that.
 */
package util;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/** Platform facts the UI code asks for. */
public final class AppUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private AppUtil() {
    }

    public static Locale getCurrentLocale() {
        return SDK_INT >= 24 ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;
    }
}
