/*
 * request stores the permission names, then onComplete checks each one through PermissionCompat,
 * where 0 means granted. If all are granted the callback gets true at once without prompting.
 * Otherwise PermissionUtils asks the user and reports true when all are granted and false on any
 * denial. An empty list counts as granted.
 */
package app.permission;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import app.compat.PermissionCompat;

/** Asks for permissions on behalf of a fragment and reports whether all were granted. */
public final class PermissionRequest {
    public interface Callback {
        void onResult(boolean granted);
    }

    public final Fragment fragment;
    /**
     * The empty default means onComplete without request reports true.
     */
    private String[] permissions = new String[0];

    public PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void onComplete(Callback callback) {
        boolean granted = true;
        // &= keeps checking every permission. requireContext throws if the fragment is not
        // attached.
        for (String permission : permissions) granted &= PermissionCompat.checkPermission(fragment.requireContext(), permission) == 0;
        if (granted) {
            callback.onResult(true);
            return;
        }
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> list) {
                callback.onResult(true);
            }

            @Override
            public void onDenied(List<String> forever, List<String> denied) {
                callback.onResult(false);
            }
        }).request();
    }
}
