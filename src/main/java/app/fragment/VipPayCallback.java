/*
 * Handles the server reply to a VIP payment. Code 1 reloads user info on the hosting PayActivity,
 * and the server msg is toasted for any code. A parse error or request failure gives a fixed toast
 * instead.
 */
package app.fragment;

import com.zennovio.android.phone.ui.activity.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PayInfoRequest;
import app.util.ToastUtil;

public final class VipPayCallback implements PayInfoRequest.PayInfoCallback {

    public final VipFragment vipFragment;

    public VipPayCallback(VipFragment fragment) {
        this.vipFragment = fragment;
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing code or msg key lands in the catch below.
            if (jsonObject.getInt("code") == 1) {
                ((PayActivity) vipFragment.requireActivity()).loadUserInfo();
            }
            ToastUtil.show(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.fillInStackTrace();
            ToastUtil.show("数据错误");
        }
    }

    @Override
    public final void onFailure(String data) {
        // The failure payload is dropped; the toast text is fixed.
        ToastUtil.show("请求服务器失败~");
    }
}
