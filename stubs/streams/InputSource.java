// Stands in for javax.servlet's ServletInputStream (the body stream of a request).
package streams;

import java.io.InputStream;

/** The body stream of a request. */
public abstract class InputSource extends InputStream {
}
