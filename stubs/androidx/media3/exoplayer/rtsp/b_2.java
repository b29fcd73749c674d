// Stands in for a media3 RTSP type (R8 name androidx.media3.exoplayer.rtsp.b_2); a_2 is one of its callbacks.
package androidx.media3.exoplayer.rtsp;

public final class b_2 {
    private b_2() {}

    public interface a_2 {}
}
