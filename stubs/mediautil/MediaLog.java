// Stands in for media3's common.util.Log under the name mediautil.MediaLog; writes through common.Logger.
package mediautil;

public final class MediaLog {
    private MediaLog() {}

    public static void error(String tag, String message, Throwable error) {
        common.Logger.error(tag, message, error);
    }
}
