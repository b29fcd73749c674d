// Stands in for media3's SingleSampleExtractor (R8 name o2.f0_2): a file with a fixed signature read as one sample.
package o2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import hb.d_2;

public final class f0_2 implements n_2 {
    private final int signature;
    private final int signatureLength;
    private final String mimeType;
    private p output;
    private ByteArrayOutputStream sample;

    public f0_2(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    @Override
    public n_2 c() {
        return this;
    }

    @Override
    public void f(p output) {
        this.output = output;
        output.format(mimeType);
        output.endTracks();
    }

    /** True when the first signatureLength bytes, big-endian, equal the signature. */
    @Override
    public boolean g(o_2 input) throws IOException {
        byte[] head = new byte[signatureLength];
        if (!input.peekFully(head, 0, signatureLength)) {
            return false;
        }
        int value = 0;
        for (byte b : head) {
            value = (value << 8) | (b & 0xFF);
        }
        return value == signature;
    }

    /** Reads one chunk per call; at the end the whole input goes out as one sample. */
    @Override
    public int h(o_2 input, d_2 seekPosition) throws IOException {
        if (sample == null) {
            sample = new ByteArrayOutputStream();
        }
        byte[] chunk = new byte[4096];
        int read = input.read(chunk, 0, chunk.length);
        if (read == -1) {
            output.sample(sample.toByteArray(), sample.size());
            sample = null;
            return RESULT_END_OF_INPUT;
        }
        sample.write(chunk, 0, read);
        return RESULT_CONTINUE;
    }

    /** Seeking to the start drops what was read so far. */
    @Override
    public void b(long position, long timeUs) {
        if (position == 0) {
            sample = null;
        }
    }

    @Override
    public void release() {
        sample = null;
    }
}
