package app.util;

/** Server addresses; the same as util.TextFormatter.format. */
public final class UrlUtil {
    public static String getUrl(String path) {
        return util.TextFormatter.format(path);
    }
}
