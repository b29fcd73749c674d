/*
 * Returns the display metrics of the application instance's resources.
 */
package util;

import android.util.DisplayMetrics;

import com.zennovio.android.phone.App;

/** Screen size helpers. */
public final class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return App.instance.getResources().getDisplayMetrics();
    }
}
