/*
 * Handles payment dialog buttons. Kind 0, used by PAY_CANCELED, shows a toast saying an unfinished
 * payment is not processed. Kind 1, used by PAY_NOOP, and any other kind do nothing.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.zennovio.android.phone.ui.activity.PayActivity;

import app.fragment.OnlinePurchaseFragment;
import app.util.ToastUtil;

public final class PayDialogClickListener implements DialogInterface.OnClickListener {
    public static final PayDialogClickListener PAY_CANCELED = new PayDialogClickListener(0);
    public static final PayDialogClickListener PAY_NOOP = new PayDialogClickListener(1);

    public final int kind;

    public PayDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of a dialog gets the same response.
        switch (kind) {
            case 0:
                ToastUtil.show("未完成支付不处理");
                break;
            default:
                break;
        }
    }
}
