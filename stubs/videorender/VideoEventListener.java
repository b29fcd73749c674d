// Stands in for media3's VideoRendererEventListener and its EventDispatcher (events posted to the listener's handler).
package videorender;

import android.os.Handler;

import app.dispatch.TaskRunnable;
import app.util.DecoderCounters;

public interface VideoEventListener {
    default void onDecoderCounters(DecoderCounters counters) {}

    default void onDecoderReleased(String decoderName) {}

    /** Stands in for VideoRendererEventListener.EventDispatcher; with no handler nothing is sent. */
    final class Dispatcher {
        public final Handler handler;
        public final VideoEventListener listener;

        public Dispatcher(Handler handler, VideoEventListener listener) {
            this.handler = listener == null ? null : handler;
            this.listener = listener;
        }

        public void enabled(DecoderCounters counters) {
            post(new TaskRunnable(this, counters, 11));
        }

        public void decoderReleased(String decoderName) {
            post(new TaskRunnable(this, decoderName, 12));
        }

        private void post(Runnable event) {
            if (handler != null) {
                handler.post(event);
            }
        }
    }
}
