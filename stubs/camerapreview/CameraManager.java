// Stands in for zxing-android-embedded's CameraManager (the open camera and its preview state).
package camerapreview;

import android.hardware.Camera;

/** The open camera, whether it is previewing, and the callback that takes one preview frame. */
public class CameraManager {
    public static class FrameCallback implements Camera.PreviewCallback {
        public FrameHandler handler;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            FrameHandler h = handler;
            if (h != null) {
                h.obtainMessage(0, data).sendToTarget();
                handler = null;
            }
        }
    }

    public Camera camera;
    public boolean previewing;
    public final FrameCallback frameCallback = new FrameCallback();
}
