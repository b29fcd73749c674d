/*
 * Holds the purchase fragment for a PayAdapter listener. No listener methods are overridden here.
 */
package app.fragment;

import app.adapter.PayAdapter;

public final class PayFragmentListener implements PayAdapter.Listener {

    public final OnlinePurchaseFragment fragment;

    public PayFragmentListener(OnlinePurchaseFragment fragment) {
        this.fragment = fragment;
    }

}
