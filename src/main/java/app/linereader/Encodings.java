package app.linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets of the line reader. */
public final class Encodings {
    /**
     * The reader's one charset: US-ASCII, seven-bit characters only.
     */
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}
