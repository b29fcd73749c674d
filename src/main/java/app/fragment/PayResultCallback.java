/*
 * Handles the server reply to a VIP payment request. A code of 1 makes the hosting PayActivity
 * reload user info, and the server's msg is toasted whatever the code.
 */
package app.fragment;

import com.zennovio.android.phone.ui.activity.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PayInfoRequest;
import app.util.ToastUtil;

public final class PayResultCallback implements PayInfoRequest.PayInfoCallback {
    public final VipFragment vipFragment;

    public PayResultCallback(VipFragment fragment) {
        this.vipFragment = fragment;
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing code or msg key throws JSONException and ends in the generic data error
            // toast. The cast requires the host to be a PayActivity.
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
        // The failure text passed in is not shown; the toast is fixed.
        ToastUtil.show("请求服务器失败~");
    }

}
