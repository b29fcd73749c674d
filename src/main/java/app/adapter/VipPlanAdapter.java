package app.adapter;

import app.bean.PlanResponse;
import app.fragment.VipFragmentListener;

/** The VIP groups bought with score (click kind 10; the listener is a VipFragmentListener). */
public class VipPlanAdapter extends PayAdapter {
    public VipPlanAdapter(VipFragmentListener listener) {
        super(listener, 10);
    }

    @Override
    public String priceText(PlanResponse.Plan plan) {
        // A price of exactly 9988 shows the fixed label. Any other price is cut to whole score, so
        // 30.9 shows "30积分".
        return plan.getPrice() == 9988 ? "卡密激活" : (long) plan.getPrice() + "积分";
    }
}
