// Stands in for media3's SubtitleExtractor (named cue.CueCollector here): cues out as samples from the start time.
package cue;

import java.util.ArrayList;
import java.util.List;

public class CueCollector {
    public final Encoder builder = new Encoder();
    public final List<Entry> entries = new ArrayList<>();
    public final List<Entry> output = new ArrayList<>();
    /** C.TIME_UNSET: output everything. */
    public long startTimeUs = -9223372036854775807L;

    /** writeToOutput: the entry becomes a sample of the text track. */
    public void output(Entry entry) {
        output.add(entry);
    }

    public static final class Entry {
        public final long timeUs;
        public final byte[] data;

        public Entry(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }

    public static final class Encoder {
        public byte[] build(List cues, long durationUs) {
            // Plain text of the duration and cues, not media3's parcelled bundle bytes.
            StringBuilder text = new StringBuilder().append(durationUs);
            for (Object cue : cues) {
                text.append('\n').append(cue);
            }
            return text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
