package app.fragment;

/** The VIP group rows' listener; the same as VipFragmentListener. */
public final class VipClickListener extends VipFragmentListener {
    public VipClickListener(VipFragment fragment) {
        super(fragment);
    }
}
