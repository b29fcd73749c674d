// Stands in for media3's DecoderInputBuffer: holds one sample's bytes; the mode says how the buffer is replaced (0 never, 1 heap, 2 direct).
package decoder;

import java.nio.ByteBuffer;

public class SampleBuffer {
    public final int bufferReplacementMode;
    public ByteBuffer data;

    public SampleBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Makes room for length bytes (what was written is dropped). */
    public void ensureSpaceForWrite(int length) {
        if (data == null || data.capacity() < length) {
            if (bufferReplacementMode == 0) {
                throw new IllegalStateException("Buffer too small for " + length + " bytes");
            }
            data = bufferReplacementMode == 2 ? ByteBuffer.allocateDirect(length) : ByteBuffer.allocate(length);
        }
        data.clear();
    }
}
