// Stands in for the web server's request-input IOException.
package errors;

import java.io.IOException;

/** Reading a request body failed. */
public class InputException extends IOException {
    public InputException(String message) {
        super(message);
    }
}
