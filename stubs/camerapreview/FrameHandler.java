// Stands in for zxing-android-embedded's preview-frame handler (receives one camera frame).
package camerapreview;

import android.os.Handler;
import android.os.Looper;

/** Handler a requested preview frame is sent to. */
public class FrameHandler extends Handler {
    public FrameHandler(Looper looper) {
        super(looper);
    }
}
