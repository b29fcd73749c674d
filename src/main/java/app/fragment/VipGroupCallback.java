/*
 * Parses the group reply with Gson. On code 1 the data goes to VipFragment's adapter, otherwise
 * the server message is shown. The loading dialog is hidden first on every path.
 */
package app.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.bean.GroupResponse;
import app.util.PayInfoRequest;
import app.util.ToastUtil;

/** Fills VipFragment's list from the group reply (api/group/index) and hides the loading dialog. */
public final class VipGroupCallback implements PayInfoRequest.PayInfoCallback {
    public final VipFragment fragment;

    public VipGroupCallback(VipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtil.hideLoading();
        try {
            GroupResponse groups = new Gson().fromJson(response, GroupResponse.class);
            // Gson returns null for an empty reply, and that case shows nothing.
            if (groups != null && groups.getCode() == 1) {
                fragment.adapter.setItems(groups.getData());
            } else if (groups != null) {
                ToastUtil.show(groups.getMsg());
            }
        } catch (JsonSyntaxException e) {
            // Only malformed JSON gets this generic toast, while other exceptions propagate.
            ToastUtil.show("数据错误");
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.hideLoading();
        ToastUtil.show("请求服务器失败~");
    }
}
