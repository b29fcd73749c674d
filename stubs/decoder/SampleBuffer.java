// Stands in for media3's DecoderInputBuffer: holds one sample's bytes; the mode says how a too-small buffer is replaced.
package decoder;

import java.nio.ByteBuffer;

public class SampleBuffer {
    /** BUFFER_REPLACEMENT_MODE_DISABLED / NORMAL / DIRECT = 0 / 1 / 2. */
    public final int bufferReplacementMode;
    public ByteBuffer data;

    public SampleBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Makes room for length more bytes, keeping what is there (mode 0 refuses). */
    public void ensureSpaceForWrite(int length) {
        int needed = (data == null ? 0 : data.position()) + length;
        if (data != null && data.capacity() >= needed) {
            return;
        }
        if (bufferReplacementMode == 0) {
            throw new IllegalStateException("Buffer too small (" + (data == null ? 0 : data.capacity()) + " < " + needed + ")");
        }
        ByteBuffer bigger = bufferReplacementMode == 2 ? ByteBuffer.allocateDirect(needed) : ByteBuffer.allocate(needed);
        if (data != null) {
            data.flip();
            bigger.put(data);
        }
        data = bigger;
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
    }
}
