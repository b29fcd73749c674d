package callback;

import com.zennovio.android.phone.ui.activity.WebActivity;

import app.fragment.OnlinePurchaseFragment;

/** Tells WebActivity which purchase tab opened the recharge page, so back asks whether it was paid. */
public final class FragmentPayCallback implements WebActivity.PayCallback {
    /**
     * Holds the purchase tab that opened the page, for WebActivity to reach.
     */
    public final OnlinePurchaseFragment fragment;

    public FragmentPayCallback(OnlinePurchaseFragment fragment) {
        this.fragment = fragment;
    }
}
