package strings;

/** Text helpers. */
public final class StringUtil {

    /** A name as sites write it: trimmed, full-width spaces and runs of spaces made one plain space. */
    public static String normalize(String text) {
        // Null gives "". Java's \s does not match U+3000, so it is swapped for a plain space
        // first.
        return text == null ? "" : text.replace('\u3000', ' ').trim().replaceAll("\\s+", " ");
    }
}
