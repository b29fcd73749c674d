package servlet;

import java.util.EventObject;

import http.EventSource;

/**
 * Servlet event.
 */
public class ServletEvent extends EventObject {
    /**
     * Create servlet event.
     *
     * @param servlet Source.
     */
    public ServletEvent(final Object servlet) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(servlet);
    }

    /**
     * Getter.
     *  拿到事件源
     *
     * @return Source.
     */
    public EventSource getEventSource() {
        // Throws ClassCastException if the constructor was given a source that is not an
        // EventSource.
        return (EventSource) super.getSource();
    }
}
