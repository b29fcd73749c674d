/*
 * Wraps one of two image readers and forwards each overridden n_2 method (f, g, h, b) to it, so
 * callers hold one object whatever format was chosen. The no-argument constructor always builds
 * the BMP reader. The int constructor builds a JPEG reader, choosing the implementation from the
 * lowest flag bit. c returns this wrapper itself, and release reaches the delegate only for the
 * JPEG kind.
 */
package app.image;

import hb.d_2;

import java.io.IOException;

import o2.f0_2;
import o2.n_2;
import o2.o_2;
import o2.p;

import v2.a_2;

public final class ImageFormatExtractor implements n_2 {
    // 0 reads BMP images, 1 reads JPEG images.
    public final int kind;
    public final n_2 delegate;

    public ImageFormatExtractor() {
        kind = 0;
        delegate = new f0_2(0x424D, 2, "image/bmp");
    }

    // Bit 1 of the flags picks the single-image JPEG reader.
    public ImageFormatExtractor(int flags) {
        kind = 1;
        // Only the lowest bit is tested: flags 1 or 3 build f0_2, while flags 0 or 2 build a_2.
        var extractor = (flags & 1) != 0
            ? new f0_2(0xFFD8, 2, "image/jpeg") : new a_2();
        delegate = extractor;
    }

    @Override
    public n_2 c() {
        return this;
    }

    @Override
    public void f(p extractorOutput) {
        delegate.f(extractorOutput);
    }

    @Override
    public boolean g(o_2 extractorInput) throws IOException {
        return delegate.g(extractorInput);
    }

    @Override
    public int h(o_2 extractorInput, d_2 positionHolder) throws IOException {
        return delegate.h(extractorInput, positionHolder);
    }

    @Override
    public void b(long position, long timeUs) {
        delegate.b(position, timeUs);
    }

    @Override
    public void release() {
        // The BMP variant leaves its delegate unreleased.
        if (kind != 0) {
            delegate.release();
        }
    }
}
