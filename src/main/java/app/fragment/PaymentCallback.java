/*
 * Handles the server reply to an online purchase. Only a code of 1 toasts the server msg and
 * reloads user info on the hosting PayActivity.
 */
package app.fragment;

import com.zennovio.android.phone.ui.activity.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PayInfoRequest;
import app.util.ToastUtil;

public final class PaymentCallback implements PayInfoRequest.PayInfoCallback {
    public final OnlinePurchaseFragment fragment;

    public PaymentCallback(OnlinePurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Any other code returns silently, with no toast.
            if (jsonObject.getInt("code") == 1) {
                ToastUtil.show(jsonObject.getString("msg"));
                ((PayActivity) fragment.requireActivity()).loadUserInfo();
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
            // Unlike the VIP callbacks, this shows the exception message itself, so parse errors
            // reach the user in the parser's own words.
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public final void onFailure(String data) {
        ToastUtil.show("请求服务器失败~");
    }
}
