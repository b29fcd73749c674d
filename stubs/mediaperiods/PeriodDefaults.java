// Stands in for media3's AdsMediaSource.CHILD_SOURCE_MEDIA_PERIOD_ID: the period id of a child source.
package mediaperiods;

import mediasource.MediaSource;

public final class PeriodDefaults {
    public static final MediaSource.PeriodId DEFAULT_PERIOD_ID = new MediaSource.PeriodId(new Object(), -1);

    private PeriodDefaults() {}
}
