// Stands in for media3's FlacStreamMetadata sample lookup (named timing.TimestampConverter here): time to sample number.
package timing;

public interface TimestampConverter {
    long convert(long timeUs);
}
