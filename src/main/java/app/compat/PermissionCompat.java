/*
 * Returns the ContextCompat check result, which callers compare with 0 to tell whether the
 * permission is granted.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks: 0 (PERMISSION_GRANTED) when granted. */
public final class PermissionCompat {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
