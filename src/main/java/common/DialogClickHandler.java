/*
 * A dialog click listener that acts only for kind 2. It posts an order check for the stored plan
 * with the stored user token and hands the reply to a PayResultCallback bound to the pay screen;
 * other kinds do nothing.
 */
package common;

import android.content.DialogInterface;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.ui.activity.PayActivity;

import app.activity.handlers.PayResultCallback;
import util.PayInfoRequest;

/** Dialog button of the pay screen: kind 2 ("已完成支付") asks the server whether the selected plan's order is paid. */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            // With kind 2 the target must be a PayActivity, or this cast throws
            // ClassCastException.
            PayActivity activity = (PayActivity) target;
            PayInfoRequest request = new PayInfoRequest();
            // Sends an empty string when Hawk holds no plan under this key.
            request.params.put("groupId", String.valueOf(Hawk.get("set_selected_plan", "")));
            request.post("api/order/check", Hawk.get("user_token", ""), request.params, new PayResultCallback(activity));
        }
    }
}
