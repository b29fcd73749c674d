/*
 * Parses the reply to a card-code request made from the VIP screen. Code 1 reloads user info only
 * when the fragment's activity is a PayActivity, and msg is shown either way.
 */
package fragment;

import com.zennovio.android.phone.ui.activity.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.fragment.VipFragment;
import app.util.ToastUtil;
import util.PayInfoRequest;

/** The card-code reply (api/Card/index): msg is shown; code 1 reloads the user on the pay screen. */
public final class CardResultCallback implements PayInfoRequest.PayInfoCallback {
    public final VipFragment fragment;

    public CardResultCallback(VipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // getInt throws JSONException when code is missing or not numeric. That skips the msg
            // toast and shows the fixed data-error toast instead.
            if (json.getInt("code") == 1 && fragment.getActivity() instanceof PayActivity) {
                ((PayActivity) fragment.getActivity()).loadUserInfo();
            }
            ToastUtil.show(json.optString("msg"));
        } catch (JSONException e) {
            ToastUtil.show("数据错误");
        }
    }

    @Override
    public void onError(String msg) {
        // The error text passed in is not shown; a fixed message is used.
        ToastUtil.show("请求服务器失败~");
    }
}
