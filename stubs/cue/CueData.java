// Stands in for media3's CuesWithTiming (named cue.CueData here): cues with their start time and duration.
package cue;

import java.util.List;

public class CueData {
    public final List<Object> cues;
    public final long timeUs;
    public final long durationUs;

    public CueData(List<Object> cues, long timeUs, long durationUs) {
        this.cues = cues;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }
}
