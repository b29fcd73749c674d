// Stands in for media3's AudioSink: its Listener and the AudioTrackConfig it reports.
package audiorender;

public final class AudioSink {
    private AudioSink() {}

    public interface Listener {}

    public static final class TrackConfig {
        public final int sampleRate;
        public final int channelCount;

        public TrackConfig(int sampleRate, int channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
        }
    }
}
