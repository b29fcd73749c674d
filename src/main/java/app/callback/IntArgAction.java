/*
 * Event for a ListenerSet that forwards the stored listener and int value to one b_2 method chosen
 * by kind: R for 0, c0 for 1 and Y0 for 2.
 */
package app.callback;

import common.ListenerSet;

public final class IntArgAction implements ListenerSet.Event {
    public final int kind;
    public final b_2.a_2 listener;
    public final int value;

    public IntArgAction(b_2.a_2 listener, int value, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((b_2) obj).R(this.listener, this.value);
                return;
            case 1:
                ((b_2) obj).c0(this.listener, this.value);
                return;
            case 2:
                ((b_2) obj).Y0(this.listener, this.value);
                return;
            default:
                // Any other kind makes two calls on the same target, in this order: h0 with no
                // arguments, then B0 with the stored listener and value.
                b_2 target = (b_2) obj;
                target.h0();
                target.B0(this.listener, this.value);
                return;
        }
    }
}
