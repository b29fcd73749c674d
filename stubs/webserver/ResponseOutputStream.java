// Stands in for javax.servlet's ServletOutputStream (the body stream of a response).
package webserver;

import java.io.OutputStream;

/** The body stream of a response. */
public abstract class ResponseOutputStream extends OutputStream {
}
