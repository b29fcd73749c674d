package app.helper;

import android.app.Activity;

import app.util.ToastUtil;

/** Readies the host screen for a server request: shows the loading dialog until the reply hides it. */
public final class ActivityHelper {
    public static void prepare(Activity activity) {
        // The dialog stays up until a reply callback calls ToastUtil.hideLoading.
        ToastUtil.showLoading(activity);
    }
}
