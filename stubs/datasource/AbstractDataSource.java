// Stands in for media3's BaseDataSource: tells its TransferListeners of each step.
package datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractDataSource {
    public final boolean isNetwork;
    public final List<TransferListener> listeners = new CopyOnWriteArrayList<>();
    private SourceSpec spec;

    protected AbstractDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public interface TransferListener {
        void onTransferStart(AbstractDataSource source, SourceSpec spec);

        void onBytesTransferred(AbstractDataSource source, SourceSpec spec, int bytes);

        void onTransferEnd(AbstractDataSource source, SourceSpec spec);
    }

    public abstract long open(SourceSpec spec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;

    /**
     * Nothing is told here, unlike media3's transferInitializing, which calls
     * onTransferInitializing on every listener.
     */
    protected final void onOpening(SourceSpec spec) {}

    protected final void onOpened(SourceSpec spec) {
        this.spec = spec;
        for (TransferListener listener : listeners) {
            listener.onTransferStart(this, spec);
        }
    }

    protected final void onBytesRead(int bytes) {
        for (TransferListener listener : listeners) {
            listener.onBytesTransferred(this, spec, bytes);
        }
    }

    protected final void onClosed() {
        for (TransferListener listener : listeners) {
            listener.onTransferEnd(this, spec);
        }
        spec = null;
    }
}
