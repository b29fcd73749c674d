// Stands in for media3's CeaDecoder output buffer pool (named buffer.BufferPool here): released buffers come back, reset, to freeBuffers.
package buffer;

import java.util.ArrayDeque;
import java.util.Deque;

import app.util.TaggedAdapter;
import decoder.OutputBuffer;

public class BufferPool {
    public final Deque<PooledBuffer> freeBuffers = new ArrayDeque<>();

    public BufferPool(int count) {
        for (int i = 0; i < count; i++) {
            freeBuffers.add(new PooledBuffer(new TaggedAdapter(this, 0)));
        }
    }

    /** A free buffer, or null when all are in use. */
    public PooledBuffer take() {
        return freeBuffers.poll();
    }

    /** Stands in for SubtitleOutputBuffer. */
    public static class PooledBuffer extends OutputBuffer {
        public int flags;
        public long timeUs;
        public Object data;

        public PooledBuffer(Owner owner) {
            super(owner);
        }
    }
}
