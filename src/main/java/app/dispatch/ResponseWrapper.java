/*
 * Forwards webserver.Response calls to a wrapped response held in delegate. The response
 * constructor rejects null before storing it, while the int constructor instead fills delegate
 * with a SparseArray, a ByteArrayOutputStream or an ArrayDeque, or leaves it null.
 */
package app.dispatch;

import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;

public class ResponseWrapper implements webserver.Response {
    /**
     * Holds either the wrapped response or the container picked by the mode constructor; it is
     * null only after mode 5.
     */
    public Object delegate = null;

    public ResponseWrapper(webserver.Response response) {
        if (response == null) {
            throw new IllegalArgumentException("Response cannot be null");
        } else {
            this.delegate = response;
        }
    }

    // The mode selects the container kept in delegate; mode 5 leaves it unset.
    public ResponseWrapper(int mode) {
        switch (mode) {
            case 1: delegate = new SparseArray<>();
                break;
            case 5:
                break;
            case 6: delegate = new ByteArrayOutputStream();
                break;
            // Any mode other than 1, 5 or 6, for example 0 or 7, gets an ArrayDeque.
            default: delegate = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Each override casts delegate to webserver.Response and passes the call through unchanged, so
     * results and exceptions come straight from the wrapped object.
     */
    @Override
    public final void flushBuffer() {
        ((webserver.Response) delegate).flushBuffer();
    }

    @Override
    public final void setCharacterEncoding(String charset) {
        ((webserver.Response) delegate).setCharacterEncoding(charset);
    }

    @Override
    public PrintWriter getWriter() throws UnsupportedEncodingException {
        return ((webserver.Response) this.delegate).getWriter();
    }

    @Override
    public webserver.ResponseOutputStream getOutputStream() {
        return ((webserver.Response) this.delegate).getOutputStream();
    }

    @Override
    public final String getCharacterEncoding() {
        return ((webserver.Response) delegate).getCharacterEncoding();
    }

    @Override
    public final boolean isCommitted() {
        return ((webserver.Response) delegate).isCommitted();
    }

    @Override
    public void setStatus(int sc) {
        ((webserver.Response) this.delegate).setStatus(sc);
    }
}
