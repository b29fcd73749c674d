// Stands in for media3's ExoPlayerImplInternal: hands player messages to their targets, on the target's own thread when it has one.
package app.util;

import android.os.Handler;

import app.dispatch.TaskRunnable;

public class PlayerInternal {

    public void deliverMessage(PlayerMessage message) throws PlayerException {
        message.target.handleMessage(message.type, message.payload);
    }

    /** sendMessageToTargetThread: posts the delivery to the handler's thread. */
    public void sendMessage(PlayerMessage message, Handler targetHandler) {
        targetHandler.post(new TaskRunnable(this, message, 2));
    }
}
