/*
 * Runs an action at once when an activity already holds a permission; otherwise it asks for the
 * permission and parks the request in a static slot until the activity passes the result to
 * onResult. permission() must be called before request.
 */
package support;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks an activity for a permission and runs the action once it is granted. */
public final class PermissionRequest {
    public static final int REQUEST_CODE = 1001;
    /**
     * Only one request waits at a time; a newer request replaces an older one.
     */
    private static PermissionRequest pending;
    private final Activity activity;
    private String permission;
    private Runnable action;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String permission) {
        this.permission = permission;
        return this;
    }

    public void request(Runnable action) {
        this.action = action;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else {
            pending = this;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public static void onResult(int requestCode, int[] grantResults) {
        PermissionRequest request = pending;
        if (requestCode != REQUEST_CODE || request == null) return;
        // Cleared before the grant check, so a denial or an empty result drops the action for
        // good.
        pending = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) request.action.run();
    }
}
