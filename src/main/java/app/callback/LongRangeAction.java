/*
 * Event for a ListenerSet that casts the target to b_2 and, for kind 0, calls i0 with the
 * listener, value, start and end.
 */
package app.callback;

import common.ListenerSet;

public final class LongRangeAction implements ListenerSet.Event {
    public final long end;
    public final int kind;
    public final b_2.a_2 listener;
    public final long start;
    public final int value;

    public LongRangeAction(b_2.a_2 listener, int value, long start, long end, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((b_2) obj).i0(this.listener, this.value, this.start, this.end);
                return;
            // Every other kind calls y0, which receives the listener, value and start; end is not
            // passed on this path.
            default:
                ((b_2) obj).y0(this.listener, this.value, this.start);
                return;
        }
    }
}
