package exceptions;

/** A native library would not load; the cause is the link error. */
public class LibraryLoadException extends Exception {
    /**
     * Only a cause is taken; the message is the cause's toString.
     */
    public LibraryLoadException(Throwable cause) {
        super(cause);
    }
}
