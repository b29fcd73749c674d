package g9;

/** Server addresses for config values; the same as util.TextFormatter. */
public final class TextFormatter {
    /** A relative path under the server address. */
    public static String toUrl(String path) {
        return util.TextFormatter.format(path);
    }

    /** An address as given when absolute, otherwise under the server address. */
    public static String fixUrl(String url) {
        return util.TextFormatter.getImageUrl(url);
    }
}
