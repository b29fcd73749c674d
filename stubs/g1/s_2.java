// Stands in for media3's Format (R8 name g1.s_2): the video size fields the track selector reads (-1 = unknown).
package g1;

public final class s_2 {
    public final int q;
    public final int r;

    public s_2(int width, int height) {
        this.q = width;
        this.r = height;
    }
}
