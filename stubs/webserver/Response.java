// Stands in for javax.servlet's ServletResponse (the embedded web server's response), readable names.
package webserver;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/** A response of the embedded web server. */
public interface Response {
    void flushBuffer();

    void setCharacterEncoding(String charset);

    PrintWriter getWriter() throws UnsupportedEncodingException;

    ResponseOutputStream getOutputStream();

    String getCharacterEncoding();

    boolean isCommitted();

    void setStatus(int status);
}
