package app.util;

import java.text.SimpleDateFormat;

/** One date format per thread, reused by callers that set its pattern. */
public final class TimeUtil {
    /**
     * Without an initial value, get() returns null until the thread sets its own format.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMATS = new ThreadLocal<>();
}
