// Stands in for media3's BinarySearchSeeker (named timing.TimestampSource here).
package timing;

public final class TimestampSource {
    private TimestampSource() {}

    public interface Mapping {
        long mapTimestamp(long timeUs);
    }
}
