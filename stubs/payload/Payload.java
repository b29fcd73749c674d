// Stands in for a media3 event payload (named payload.Payload here): one value handed to a PlaybackHelper.Callback.
package payload;

public class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
