// Stands in for media3's DecoderInputBuffer: one sample's bytes; mode 0 never replaced, 1 heap, 2 direct.
package decoder;

import java.nio.ByteBuffer;

public class SampleBuffer {
    public final int bufferReplacementMode;
    public ByteBuffer data;

    public SampleBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
