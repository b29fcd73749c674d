// Stands in for media3's MediaSourceList: ChildListener forwards a child source's period events.
package app.util;

import mediasource.MediaSource;

public class SourceList {
    public final EventListener eventListener;

    public SourceList(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void onPeriodEvent(int windowIndex, MediaSource.PeriodId periodId);
    }

    public static final class ChildListener {
        public final SourceList sourceList;

        public ChildListener(SourceList sourceList) {
            this.sourceList = sourceList;
        }
    }
}
