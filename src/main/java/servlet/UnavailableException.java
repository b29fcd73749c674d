package servlet;

/**
 * Unavailable exception.
 * 不可用的异常
 */
public class UnavailableException extends ServletException {
    /**
     * Seconds.
     * 秒
     */
    public int seconds;
    /**
     * Permanent.
     * 不变的
     */
    public boolean permanent;

    /**
     * Creat unavailable exception.
     *
     * @param message Message.
     */
    public UnavailableException(final String message) {
        super(message);
        // The one-argument form is permanent, and seconds keeps its default of 0.
        this.permanent = true;
    }

    /**
     * Create unavailable exception.
     *
     * @param message Message.
     * @param seconds Seconds.
     */
    public UnavailableException(final String message, final int seconds) {
        super(message);
        // A period of zero or less is unknown, -1.
        this.seconds = seconds > 0 ? seconds : -1;
        // The two-argument form marks the condition as not permanent.
        this.permanent = false;
    }
}
