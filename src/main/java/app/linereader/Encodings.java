package app.linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets of the line reader. */
public final class Encodings {
    /** The only charset LineReader accepts. */
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}
