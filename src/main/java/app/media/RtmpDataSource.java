/*
 * Serves an RTMP stream through RtmpClient as a data source. open creates a new client for the URI
 * and reports the open; read passes bytes through and reports the count; close reports the close
 * and releases the client. read relies on the client that open creates.
 */
package app.media;

import android.net.Uri;

import datasource.AbstractDataSource;
import datasource.SourceSpec;

import io.antmedia.rtmp_client.RtmpClient;

import media.ModuleRegistry;

public final class RtmpDataSource extends AbstractDataSource {
    public static final int DEFAULT_VALUE;
    public RtmpClient rtmpClient;
    public Uri uri;

    static {
        DEFAULT_VALUE = 0;
        ModuleRegistry.register("media3.datasource.rtmp");
    }

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public final long open(SourceSpec dataSpec) throws RtmpClient.a_2 {
        onOpening(dataSpec);
        RtmpClient rtmpClient = new RtmpClient();
        this.rtmpClient = rtmpClient;
        rtmpClient.b(dataSpec.uri.toString());
        this.uri = dataSpec.uri;
        onOpened(dataSpec);
        // -1 is returned in place of a length.
        return -1L;
    }

    @Override
    public final void close() {
        // A close is reported only after an open recorded a URI; clearing it stops a second close
        // from reporting again.
        if (this.uri != null) {
            this.uri = null;
            onClosed();
        }
        RtmpClient rtmpClient = this.rtmpClient;
        if (rtmpClient != null) {
            rtmpClient.a();
            this.rtmpClient = null;
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws RtmpClient.a_2 {
        int bytesRead = this.rtmpClient.c(buffer, offset, readLength);
        // -1 from the client is passed on without reporting any bytes.
        if (bytesRead == -1) {
            return -1;
        }
        onBytesRead(bytesRead);
        return bytesRead;
    }
}
