// Stands in for media3's CeaDecoder output buffers (named buffer.BufferPool here).
package buffer;

import java.util.ArrayDeque;
import java.util.Deque;

import decoder.OutputBuffer;

public class BufferPool {
    public final Deque<PooledBuffer> freeBuffers = new ArrayDeque<>();

    public static class PooledBuffer extends OutputBuffer {
        public int flags;
        public long timeUs;
        public Object data;

        public PooledBuffer(Owner owner) {
            super(owner);
        }
    }
}
