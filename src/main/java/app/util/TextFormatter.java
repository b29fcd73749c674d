package app.util;

/** Image addresses and times; the same as util.TextFormatter. */
public final class TextFormatter {
    public static String toImageUrl(String url) {
        return util.TextFormatter.getImageUrl(url);
    }

    public static String formatTime(long seconds) {
        return util.TextFormatter.formatTime(seconds);
    }
}
