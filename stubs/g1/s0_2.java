// Stands in for media3's VideoSize (R8 name g1.s0_2): a = width, b = height.
package g1;

public final class s0_2 {
    public final int a;
    public final int b;

    public s0_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
