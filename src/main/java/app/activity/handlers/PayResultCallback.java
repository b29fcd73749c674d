/*
 * Reads the server's reply after a payment check for PayActivity. A JSON body whose "code" is 1
 * counts as an upgrade and reloads the user info. Any other code gives an unpaid-order toast, and
 * unparseable JSON or a missing "code" gives a data-error toast.
 */
package app.activity.handlers;

import app.util.ToastUtil;

import com.zennovio.android.phone.ui.activity.PayActivity;

import util.PayInfoRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayResultCallback implements PayInfoRequest.PayInfoCallback {
    public final PayActivity activity;

    public PayResultCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override public final void onSuccess(String response) {
        try {
            JSONObject root = new JSONObject(response);
            // getInt throws JSONException when "code" is absent or not numeric, which lands in the
            // catch below.
            if (root.getInt("code") == 1) {
                ToastUtil.show("升级成功~");
                activity.loadUserInfo();
            } else {
                ToastUtil.show("检测到订单未支付。如有疑问请联系客服");
            }
        } catch (JSONException exception) {
            exception.fillInStackTrace();
            ToastUtil.show("数据异常");
        }
    }

    @Override public final void onError(String response) {
        // A failed request gets only a generic toast; the response text is not shown.
        ToastUtil.show("请求服务器失败~");
    }
}
