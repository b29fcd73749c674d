package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/** Small helpers of the Mine page. */
public final class CommonUtil {
    /** A proxy address for display: "无" when unset. */
    public static String formatProxy(String url) {
        return TextUtils.isEmpty(url) ? "无" : url;
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
