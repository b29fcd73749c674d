/*
 * Formats the proxy setting for display, showing a fixed placeholder when it is unset, and reads
 * the screen's pixel width and height, in that order.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/** Small helpers of the Mine page. */
public final class CommonUtil {
    public static String formatProxy(String url) {
        return TextUtils.isEmpty(url) ? "无" : url;
    }

    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
