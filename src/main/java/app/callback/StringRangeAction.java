/*
 * Event for a ListenerSet that passes the stored listener and text to one b_2 method, then makes a
 * second call with no arguments, with both calls chosen by kind.
 */
package app.callback;

import common.ListenerSet;

public final class StringRangeAction implements ListenerSet.Event {
    public final int kind;
    public final b_2.a_2 listener;
    public final String text;
    public final long end;
    public final long value;

    public StringRangeAction(b_2.a_2 listener, String session, long value, long end, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.text = session;
        this.value = value;
        this.end = end;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 calls W and then z0; any other kind calls D and then V0, each pair on the
            // same target and in that order.
            case 0:
                b_2 initTarget = (b_2) obj;
                initTarget.W(this.listener, this.text);
                initTarget.z0();
                return;
            default:
                b_2 decoderTarget = (b_2) obj;
                decoderTarget.D(this.listener, this.text);
                decoderTarget.V0();
                return;
        }
    }
}
