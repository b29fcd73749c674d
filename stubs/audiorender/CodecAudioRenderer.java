// Stands in for media3's MediaCodecAudioRenderer: its event dispatcher and AudioSink listener.
package audiorender;

public class CodecAudioRenderer {
    public final AudioEventListener.Dispatcher eventDispatcher;

    public CodecAudioRenderer(AudioEventListener.Dispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public static final class SinkListener implements AudioSink.Listener {
        public final CodecAudioRenderer renderer;

        public SinkListener(CodecAudioRenderer renderer) {
            this.renderer = renderer;
        }
    }
}
