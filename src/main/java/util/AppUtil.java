package util;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/** Platform facts the UI code asks for. */
public final class AppUtil {
    /** The device's SDK level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private AppUtil() {
    }

    /** The locale the system UI currently uses. */
    public static Locale getCurrentLocale() {
        return SDK_INT >= 24 ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;
    }
}
