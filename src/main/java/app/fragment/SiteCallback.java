package app.fragment;

import com.bumptech.glide.g_2;

import app.util.ToastUtil;

/** The end of a source load started from the Mine page: done per pendingAction, or the error shown. */
public final class SiteCallback extends g_2 {
    public final ScaleSettings fragment;

    public SiteCallback(ScaleSettings fragment) {
        this.fragment = fragment;
    }

    @Override
    public void C() {
        ScaleSettings.onActionDone(fragment);
    }

    @Override
    public void i(String msg) {
        ToastUtil.hideLoading();
        ToastUtil.show(msg == null || msg.isEmpty() ? "加载失败" : msg);
    }
}
