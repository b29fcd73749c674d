// Stands in for media3's ExtractorInput (R8 name o2.o_2): reads and peeks the bytes of one input.
package o2;

import java.io.IOException;

public interface o_2 {
    int read(byte[] buffer, int offset, int length) throws IOException;

    boolean peekFully(byte[] buffer, int offset, int length) throws IOException;

    void resetPeekPosition();

    final class Bytes implements o_2 {
        private final byte[] data;
        private int position;
        private int peekPosition;

        public Bytes(byte[] data) {
            this.data = data;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            if (position >= data.length) {
                return -1;
            }
            int count = Math.min(length, data.length - position);
            System.arraycopy(data, position, buffer, offset, count);
            position += count;
            peekPosition = position;
            return count;
        }

        @Override
        public boolean peekFully(byte[] buffer, int offset, int length) {
            // When fewer than length bytes remain, this returns false and peeks nothing; media3's
            // three-argument peekFully throws EOFException instead.
            if (peekPosition + length > data.length) {
                return false;
            }
            System.arraycopy(data, peekPosition, buffer, offset, length);
            peekPosition += length;
            return true;
        }

        @Override
        public void resetPeekPosition() {
            peekPosition = position;
        }
    }
}
