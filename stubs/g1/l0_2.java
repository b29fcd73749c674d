// Stands in for media3's TrackGroup (R8 name g1.l0_2): a group of formats of one track (a = length, d = formats).
package g1;

public final class l0_2 {
    public final int a;
    public final s_2[] d;

    public l0_2(s_2... formats) {
        this.d = formats;
        this.a = formats.length;
    }
}
