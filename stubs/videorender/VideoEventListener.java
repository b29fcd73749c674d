// Stands in for media3's VideoRendererEventListener and its EventDispatcher.
package videorender;

import android.os.Handler;

import app.util.DecoderCounters;

public interface VideoEventListener {
    default void onDecoderCounters(DecoderCounters counters) {}

    default void onDecoderReleased(String decoderName) {}

    final class Dispatcher {
        public final Handler handler;
        public final VideoEventListener listener;

        public Dispatcher(Handler handler, VideoEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
