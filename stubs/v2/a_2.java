// Stands in for media3's JpegMotionPhotoExtractor (R8 name v2.a_2): reads a JPEG (SOI 0xFFD8) as one image sample.
package v2;

import java.io.IOException;

import hb.d_2;
import o2.f0_2;
import o2.n_2;
import o2.o_2;
import o2.p;

public final class a_2 implements n_2 {
    private final f0_2 jpeg = new f0_2(0xFFD8, 2, "image/jpeg");

    @Override
    public n_2 c() {
        return this;
    }

    @Override
    public void f(p output) {
        jpeg.f(output);
    }

    @Override
    public boolean g(o_2 input) throws IOException {
        return jpeg.g(input);
    }

    @Override
    public int h(o_2 input, d_2 seekPosition) throws IOException {
        return jpeg.h(input, seekPosition);
    }

    @Override
    public void b(long position, long timeUs) {
        jpeg.b(position, timeUs);
    }

    @Override
    public void release() {
        jpeg.release();
    }
}
