package app.adapter;

import app.fragment.VipFragmentListener;

/** The VIP group list of VipFragment; the same rows as VipPlanAdapter. */
public class VipAdapter extends VipPlanAdapter {
    /**
     * Adds nothing of its own: rows, price text and click kind 10 all come from VipPlanAdapter.
     */
    public VipAdapter(VipFragmentListener listener) {
        super(listener);
    }
}
