// Stands in for media3's SubtitleExtractor (named cue.CueCollector here): encodes parsed cues into samples and outputs those from the start time on.
package cue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CueCollector {
    /** The start time meaning "from the beginning" (C.TIME_UNSET). */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Encoder builder = new Encoder();
    public final List<Entry> entries = new ArrayList<>();
    public final List<Entry> output = new ArrayList<>();
    public long startTimeUs = TIME_UNSET;

    /** writeToOutput: the entry becomes a sample of the text track. */
    public void output(Entry entry) {
        output.add(entry);
    }

    /** Stands in for SubtitleExtractor.Sample. */
    public static final class Entry {
        public final long timeUs;
        public final byte[] data;

        public Entry(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }

    /** Stands in for CueEncoder: the duration, the cue count, then each cue's text. */
    public static final class Encoder {
        public byte[] build(List cues, long durationUs) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                out.writeLong(durationUs);
                out.writeInt(cues.size());
                for (Object cue : cues) {
                    out.writeUTF(String.valueOf(cue));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }
    }
}
