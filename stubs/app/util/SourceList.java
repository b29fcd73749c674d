// Stands in for media3's MediaSourceList: ChildListener forwards a child source's period events to the list's event listener.
package app.util;

import mediasource.MediaSource;

public class SourceList {
    public final EventListener eventListener;

    public SourceList(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Receives the period events of all child sources (window index, period). */
    public interface EventListener {
        void onPeriodEvent(int windowIndex, MediaSource.PeriodId periodId);
    }

    /** Stands in for MediaSourceList.ForwardingEventListener. */
    public static final class ChildListener {
        public final SourceList sourceList;

        public ChildListener(SourceList sourceList) {
            this.sourceList = sourceList;
        }
    }
}
