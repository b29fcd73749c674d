// Stands in for media3's DecoderCounters: counts kept by a renderer, read under its lock.
package app.util;

public final class DecoderCounters {
}
