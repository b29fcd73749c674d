// Stands in for media3's AudioRendererEventListener and its EventDispatcher.
package audiorender;

import android.os.Handler;

import app.util.DecoderCounters;

public interface AudioEventListener {
    default void onCodecError(Exception error) {}

    default void onDecoderCounters(DecoderCounters counters) {}

    default void onDecoderReleased(String decoderName) {}

    default void onAudioTrackInitialized(AudioSink.TrackConfig config) {}

    default void onAudioTrackReleased(AudioSink.TrackConfig config) {}

    final class Dispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        public Dispatcher(Handler handler, AudioEventListener listener) {
            // A null handler with a non-null listener is kept here; media3 throws instead.
            this.handler = listener == null ? null : handler;
            this.listener = listener;
        }
    }
}
