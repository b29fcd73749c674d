// Stands in for antmedia's rtmp-client RtmpClient (native RTMP reader); streams come from an in-memory table.
package io.antmedia.rtmp_client;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** RTMP reader: b(url) opens, c(buf, off, len) reads (-1 at the end), a() closes. */
public class RtmpClient {
    /** RtmpIOException: an RTMP open or read failure. */
    public static class a_2 extends IOException {
        public final int errorCode;

        public a_2(int errorCode) {
            super("RTMP error " + errorCode);
            this.errorCode = errorCode;
        }
    }

    public static final Map<String, byte[]> streams = new HashMap<>();

    private byte[] data;
    private int pos;

    /** Opens the stream at url; an unknown stream fails as the native client's open does. */
    public void b(String url) throws a_2 {
        byte[] bytes = streams.get(url);
        if (bytes == null) {
            throw new a_2(-1);
        }
        data = bytes;
        pos = 0;
    }

    public int c(byte[] buffer, int offset, int size) throws a_2 {
        if (data == null) {
            throw new a_2(-2);
        }
        if (pos >= data.length) {
            return -1;
        }
        int n = Math.min(size, data.length - pos);
        System.arraycopy(data, pos, buffer, offset, n);
        pos += n;
        return n;
    }

    public void a() {
        data = null;
    }
}
