// Stands in for media3's AnalyticsListener (R8 name app.callback.b_2): every event a no-op.
package app.callback;

public interface b_2 {

    /** Stands in for AnalyticsListener.EventTime: when and where in playback an event happened. */
    final class a_2 {
        public final long realtimeMs;
        public final long positionMs;

        public a_2(long realtimeMs, long positionMs) {
            this.realtimeMs = realtimeMs;
            this.positionMs = positionMs;
        }
    }

    // player error / error changed
    default void W0(a_2 eventTime, g1.c0_2 error) {}
    default void a1() {}
    // audio sink, audio codec, video codec and DRM errors
    default void D0() {}
    default void X0() {}
    default void q0(a_2 eventTime, Exception error) {}
    // int events
    default void R(a_2 eventTime, int value) {}
    default void c0(a_2 eventTime, int value) {}
    default void Y0(a_2 eventTime, int value) {}
    default void h0() {}
    default void B0(a_2 eventTime, int value) {}
    // bandwidth estimate / dropped frames
    default void i0(a_2 eventTime, int value, long start, long end) {}
    default void y0(a_2 eventTime, int value, long start) {}
    // load started / completed / canceled
    default void I() {}
    default void O() {}
    // decoder released
    default void G(a_2 eventTime, String decoderName) {}
    default void Y() {}
    default void G0() {}
    default void K0() {}
    default void t1() {}
    // tracks changed
    default void N(a_2 eventTime, g1.o0_2 tracks) {}
    // metadata
    default void J0(a_2 eventTime, g1.y metadata) {}
    // downstream format changed
    default void u1(a_2 eventTime, f2.p mediaLoadData) {}
    // video size changed
    default void Q(a_2 eventTime, g1.s0_2 videoSize) {}
    default void s1() {}
    // input format changed
    default void u() {}
    default void s0(a_2 eventTime, g1.s_2 format) {}
    // audio / video decoder initialized
    default void W(a_2 eventTime, String decoderName) {}
    default void z0() {}
    default void D(a_2 eventTime, String decoderName) {}
    default void V0() {}
}
