/*
 * Converts density-independent sizes to whole pixels with the system display density.
 */
package util;

import android.content.res.Resources;

/** Density-independent sizes in pixels. */
public final class DimenUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
