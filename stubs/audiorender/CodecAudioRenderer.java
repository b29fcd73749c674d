// Stands in for media3's MediaCodecAudioRenderer: its event dispatcher and the AudioSink listener that reports through it.
package audiorender;

public class CodecAudioRenderer {
    public final AudioEventListener.Dispatcher eventDispatcher;

    public CodecAudioRenderer(AudioEventListener.Dispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Stands in for MediaCodecAudioRenderer.AudioSinkListener. */
    public static final class SinkListener implements AudioSink.Listener {
        public final CodecAudioRenderer renderer;

        public SinkListener(CodecAudioRenderer renderer) {
            this.renderer = renderer;
        }
    }
}
