// Stands in for DanmakuFlameMaster's DrawHandler (the danmaku draw loop), with the members the app uses.
package danmakudraw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import danmakuconfig.DanmakuConfig;
import danmakumodel.ExtractorResult;
import danmakuparser.DanmakuParser;

/** Draw controller of a danmaku view; message 5 prepares it and tells the callback. */
public class DrawController extends Handler {
    public interface Callback {
        void prepared();
    }

    public class FrameTask {
    }

    public DanmakuConfig config;
    public DanmakuParser parser;
    public ExtractorResult result;
    public Callback callback;
    public boolean prepared;
    public FrameTask frameTask;

    public DrawController(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Every other message is ignored here, unlike DrawHandler.
        if (msg.what == 5) {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        }
    }
}
