package servlet;

/**
 * Servlet exception.
 */
public class ServletException extends Exception {
    /**
     * Root cause.
     */
    public Throwable rootCause;

    /**
     * Creat servlet exception.
     */
    public ServletException() {
        super();
    }

    /**
     * Create servlet exception.
     * @param message Message.
     */
    public ServletException(final String message) {
        super(message);
    }

    /**
     * Create servlet exception.
     * @param message    Message.
     * @param rootCause2 Root cause.
     */
    public ServletException(final String message, final Throwable rootCause2) {
        super(message, rootCause2);
        // rootCause is set only by the constructors that take a Throwable, and it is also passed
        // on as the standard cause.
        this.rootCause = rootCause2;
    }

    /**
     * Create servlet exception.
     * @param rootCause2 Root cause.
     */
    public ServletException(final Throwable rootCause2) {
        super(rootCause2);
        // Here the message comes from the cause, as Exception(Throwable) builds it.
        this.rootCause = rootCause2;
    }


}
