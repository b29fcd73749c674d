/*
 * Shows short toasts from any thread by re-posting them to the main looper. It keeps at most one
 * cancelable progress dialog, replacing any earlier one.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zennovio.android.phone.App;

/** Short toasts (from any thread) and the one loading dialog. */
public final class ToastUtil {
    private static ProgressDialog loading;

    public static void show(String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            App.post(() -> show(msg));
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showLoading(Activity activity) {
        // The old dialog is dismissed first, even when the new activity is finishing and no dialog
        // gets shown.
        hideLoading();
        if (activity == null || activity.isFinishing()) return;
        loading = ProgressDialog.show(activity, "", "请稍后...", true, true);
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            try {
                loading.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window has already gone with its activity
            }
        }
        // Cleared in every case, so a dismissed or stale dialog is never reused.
        loading = null;
    }
}
