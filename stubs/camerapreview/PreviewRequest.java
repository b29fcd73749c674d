// Stands in for zxing-android-embedded's CameraInstance preview request.
package camerapreview;

/** A request for one preview frame from a camera manager. */
public class PreviewRequest {
    public CameraManager manager;
}
