package common;

/** A decoded code: its text. */
public class ScanResult {
    /**
     * The text as the scanner decoded it.
     */
    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
