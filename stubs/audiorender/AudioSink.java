// Stands in for media3's AudioSink: its Listener and the AudioTrackConfig it reports.
package audiorender;

public final class AudioSink {
    private AudioSink() {}

    /** Stands in for AudioSink.Listener. */
    public interface Listener {}

    /** Stands in for AudioSink.AudioTrackConfig. */
    public static final class TrackConfig {
        public final int sampleRate;
        public final int channelCount;

        public TrackConfig(int sampleRate, int channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
        }
    }
}
