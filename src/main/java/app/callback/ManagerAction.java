package app.callback;

import common.ListenerSet;

public final class ManagerAction implements ListenerSet.Event {
    public final int kind;
    public final f2.m_2 item;
    public final f2.p items;
    public final b_2.a_2 listener;

    public ManagerAction(b_2.a_2 listener, f2.m_2 item, f2.p items, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
        this.items = items;
    }

    /**
     * Neither branch passes the listener, `item` or `items`. Kind 0 calls I, and every other kind
     * calls O.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((b_2) obj).I();
                return;
            default:
                ((b_2) obj).O();
                return;
        }
    }
}
