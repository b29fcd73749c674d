/*
 * Event handed to a ListenerSet: invoke casts its argument to b_2, then kind 0 passes the stored
 * config and listener to W0 and any other kind calls a1 without arguments.
 */
package app.callback;

import common.ListenerSet;

public final class ConfigAction implements ListenerSet.Event {
    public final b_2.a_2 config;
    public final int kind;
    public final g1.c0_2 listener;

    public ConfigAction(b_2.a_2 config, g1.c0_2 listener, int kind) {
        this.kind = kind;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((b_2) obj).W0(this.config, this.listener);
                return;
            default:
                ((b_2) obj).a1();
                return;
        }
    }
}
