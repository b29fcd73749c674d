package app.adapter;

import app.fragment.VipClickListener;

/** The VIP group list of VipFragment; the same rows as VipPlanAdapter. */
public class VipAdapter extends VipPlanAdapter {
    public VipAdapter(VipClickListener listener) {
        super(listener);
    }
}
