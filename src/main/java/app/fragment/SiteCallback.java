package app.fragment;

import app.source.LoadCallback;
import app.util.ToastUtil;

/** The end of a source load started from the Mine page: done per pendingAction, or the error shown. */
public final class SiteCallback extends LoadCallback {
    public final SettingFragment fragment;

    public SiteCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success() {
        SettingFragment.onActionDone(fragment);
    }

    @Override
    public void error(String msg) {
        ToastUtil.hideLoading();
        // A null or empty message falls back to a generic failure text, so the toast is never
        // blank.
        ToastUtil.show(msg == null || msg.isEmpty() ? "加载失败" : msg);
    }
}
