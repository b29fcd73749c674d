// Stands in for media3's AudioRendererEventListener and its EventDispatcher (events posted to the listener's handler).
package audiorender;

import android.os.Handler;

import app.dispatch.TaskRunnable;
import app.util.DecoderCounters;

public interface AudioEventListener {
    default void onCodecError(Exception error) {}

    default void onDecoderCounters(DecoderCounters counters) {}

    default void onDecoderReleased(String decoderName) {}

    default void onAudioTrackInitialized(AudioSink.TrackConfig config) {}

    default void onAudioTrackReleased(AudioSink.TrackConfig config) {}

    /** Stands in for AudioRendererEventListener.EventDispatcher; with no handler nothing is sent. */
    final class Dispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        public Dispatcher(Handler handler, AudioEventListener listener) {
            this.handler = listener == null ? null : handler;
            this.listener = listener;
        }

        public void codecError(Exception error) {
            post(new TaskRunnable(this, error, 4));
        }

        public void disabled(DecoderCounters counters) {
            post(new TaskRunnable(this, counters, 5));
        }

        public void decoderReleased(String decoderName) {
            post(new TaskRunnable(this, decoderName, 6));
        }

        private void post(Runnable event) {
            if (handler != null) {
                handler.post(event);
            }
        }
    }
}
