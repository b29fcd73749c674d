// Stands in for media3's FlacStreamMetadata sample lookup (named timing.TimestampConverter here).
package timing;

public interface TimestampConverter {
    long convert(long timeUs);
}
