package g9;

/** Server addresses for config values; the same as util.TextFormatter. */
public final class TextFormatter {
    public static String toUrl(String path) {
        return util.TextFormatter.format(path);
    }

    public static String fixUrl(String url) {
        return util.TextFormatter.getImageUrl(url);
    }
}
