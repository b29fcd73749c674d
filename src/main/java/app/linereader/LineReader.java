package app.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/** Buffered input stream for lines of strings. */
public final class LineReader implements Closeable {
  private static final byte CR = '\r';
  private static final byte LF = '\n';

  /**
   * Charset used for decode byte into string.
   */
  public final Charset charset;

  /**
   * The byte input.
   */
  public final InputStream input;

  /**
   * Buffer.
   */
  public byte[] buf;

  /**
   * Current read pos.
   */
  public int pos;

  /**
   * Limit of available.
   */
  public int limit;

  /**
   * Rejects a null charset before the encoding check, and any charset other than
   * Encodings.SUPPORTED; the stream itself is not checked for null.
   */
  public LineReader(InputStream in, Charset cs) {
    if (cs == null) {
      throw new NullPointerException();
    } else if (!cs.equals(Encodings.SUPPORTED)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    input = in;
    charset = cs;

    // Allocate the read buffer.
    buf = new byte[8192];
  }

  @Override
  public void close() throws IOException {
    // Locking on the stream serializes close with readLine, so buf cannot become null halfway
    // through a read.
    synchronized (input) {
      // A null buf marks the reader as closed, so a second close never closes the stream again.
      if (buf != null) {
        buf = null;
        input.close();
      }
    }
  }

  /**
   * Returns the next line without its LF and without a CR right before that LF; it throws
   * EOFException at end of stream, including when the last line has no LF, so that line is lost.
   */
  public String readLine() throws IOException {
    synchronized (input) {
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }

      // For the next line.
      if (pos >= limit) {
        fillBuffer();
      }

      // First try to find the line break in the current buffer.
      for (int end = pos; end != limit; ++end) {
        if (buf[end] == LF) {
          // A CR is dropped only if it is inside the current line; a CR read just before pos stays
          // in the text.
          int lineEnd = (end != pos && buf[end - 1] == CR) ? end - 1 : end;
          String res = new String(buf, pos, lineEnd - pos, charset.name());
          // Skips past the LF so the next call starts on the following line.
          pos = end + 1;
          return res;
        }
      }

      // Then, we search and append for the sub-chunks.
      // Ensure that the length of buffer is sufficient.
      ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
        // Decode with the reader's charset and drop a trailing CR.
        @Override
        public String toString() {
          // A line split across refills may end in a CR that was written to out before the LF
          // arrived, so that trailing CR is dropped here.
          int carryR = (count > 0 && buf[count - 1] == CR) ? 1 : 0;
          try {
            return new String(buf, 0, count - carryR, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
          }
        }
      };
      // Each pass moves the rest of the buffer into out and refills; a line longer than 8192 bytes
      // takes several passes.
      for (;;) {
        out.write(buf, pos, limit - pos);

        // Mark the end of buffer manually.
        limit = -1;
        fillBuffer();

        // Continue finding the line break.
        for (int end = pos; end != limit; ++end) {
          if (buf[end] == LF) {
            // When the LF is the first byte of the new chunk, the line is already complete in out.
            if (end != pos) {
              out.write(buf, pos, end - pos);
            }
            pos = end + 1;
            return out.toString();
          }
        }
      }
    }
  }

  /**
   * Reads at most one buffer's worth and resets the window to [0, read); a read of 0 bytes gives
   * an empty window.
   */
  public void fillBuffer() throws IOException {
    int read = input.read(buf, 0, buf.length);
    if (read == -1) {
      throw new EOFException();
    }

    // Update read pos and limit.
    pos = 0;
    limit = read;
  }
}
