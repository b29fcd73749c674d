package message;

/** A source address to load (a scanned http URL), posted on the event bus. */
public class UrlEvent {
    /**
     * The URL is kept exactly as posted, with no checks.
     */
    public final String url;

    public UrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
