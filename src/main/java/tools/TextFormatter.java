package tools;

/** Server addresses; the same as util.TextFormatter.format. */
public final class TextFormatter {
    public static String format(String path) {
        return util.TextFormatter.format(path);
    }
}
