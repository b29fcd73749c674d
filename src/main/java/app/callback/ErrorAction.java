/*
 * Event for a ListenerSet whose invoke casts the target to b_2 and makes one call chosen by kind:
 * 0 calls D0, 1 calls X0, and any other value passes the stored event and exception to q0.
 */
package app.callback;

import common.ListenerSet;

public final class ErrorAction implements ListenerSet.Event {
    public final int kind;
    public final b_2.a_2 event;
    public final Exception exception;

    public ErrorAction(b_2.a_2 event, Exception exception, int kind) {
        this.kind = kind;
        this.event = event;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((b_2) obj).D0();
                return;
            case 1:
                ((b_2) obj).X0();
                return;
            default:
                ((b_2) obj).q0(this.event, this.exception);
                return;
        }
    }
}
