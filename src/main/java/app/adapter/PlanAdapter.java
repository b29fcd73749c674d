package app.adapter;

/** The online purchase plans (click kind 9; the listener is a PayFragmentListener). */
public class PlanAdapter extends PayAdapter {
    public PlanAdapter(PayAdapter.Listener listener) {
        // Kind 9 marks these clicks as purchases.
        super(listener, 9);
    }
}
