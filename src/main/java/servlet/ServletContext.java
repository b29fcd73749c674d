package servlet;

/**
 * Servlet context.
 */
public interface ServletContext {

    String h();


    PathTarget a(String uri);


    /**
     * Log.
     * 日志
     *
     * @param msg Message.
     */
    void log(String msg);

    /**
     * Log error.
     * 错误日志，带参数
     *
     * @param msg       Message.
     * @param throwable Throwable.
     */
    void logError(String msg, Throwable throwable);



}
