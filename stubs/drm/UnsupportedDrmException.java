// Stands in for media3's UnsupportedDrmException: the DRM scheme cannot be used on this device.
package drm;

public final class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException(Exception cause) {
        super(cause);
    }
}
