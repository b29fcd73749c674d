/*
 * Holds the fragment, the source and the kind for a permission request and runs the matching
 * action once permission is granted.
 */
package app.callback;

import app.config.Site;
import app.fragment.SettingFragment;
import app.permission.PermissionRequest;
import app.util.ToastUtil;

/** The Mine page's permission answers: kind 10 loads the waiting local-file source, kind 9 backs up the database. */
public final class PermissionCallback implements PermissionRequest.Callback {
    public final SettingFragment fragment;
    public final Site site;
    public final int kind;

    public PermissionCallback(SettingFragment fragment, Site site, int kind) {
        this.fragment = fragment;
        this.site = site;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean granted) {
        // A denial only shows the toast; neither action runs.
        if (!granted) {
            ToastUtil.show("需要开启读写权限");
            return;
        }
        // Any kind other than 10, not only 9, runs TaggedAdapter(fragment, 0).
        if (kind == 10) fragment.handleAction(site);
        else new app.util.TaggedAdapter(fragment, 0).execute();
    }
}
