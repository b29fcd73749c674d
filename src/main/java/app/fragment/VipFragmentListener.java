package app.fragment;

/** Adapter listener bound to the VIP fragment. */
public class VipFragmentListener {
    public final VipFragment fragment;

    /**
     * Holds the fragment; the reference is final and never replaced.
     */
    public VipFragmentListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
