// Stands in for media3's MediaSource: PeriodId is its MediaPeriodId.
package mediasource;

public final class MediaSource {
    private MediaSource() {}

    /**
     * There is no equals or hashCode here, unlike media3's MediaPeriodId, so ids compare by
     * identity.
     */
    public static final class PeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public PeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
