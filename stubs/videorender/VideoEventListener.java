// Stands in for media3's VideoRendererEventListener and its EventDispatcher (the listener and the handler its events are posted to).
package videorender;

import android.os.Handler;

import app.util.DecoderCounters;

public interface VideoEventListener {
    default void onDecoderCounters(DecoderCounters counters) {}

    default void onDecoderReleased(String decoderName) {}

    /** Stands in for VideoRendererEventListener.EventDispatcher. */
    final class Dispatcher {
        public final Handler handler;
        public final VideoEventListener listener;

        public Dispatcher(Handler handler, VideoEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
