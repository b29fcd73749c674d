/*
 * Opens the recharge submission page in a web screen when a dialog button is clicked. It uses the
 * amount and memo captured at construction, with the WeChat pay type.
 */
package app.fragment;

import android.content.DialogInterface;

import com.zennovio.android.phone.ui.activity.WebActivity;

import util.TextFormatter;

public final class WechatRechargeListener implements DialogInterface.OnClickListener {

    public final OnlinePurchaseFragment fragment;
    public final double money;

    public final String memo;

    public WechatRechargeListener(OnlinePurchaseFragment fragment, double money, String memo) {
        this.fragment = fragment;
        this.money = money;
        this.memo = memo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Java prints a double with a decimal point, so a money of 30 becomes "money=30.0". The
        // memo is appended as given.
        String url = TextFormatter.format("index/Recharge/submit") + "?money=" + money + "&paytype=wechat&memo=" + memo;
        WebActivity.startWithUrl(fragment.getActivity(), url);
    }
}
