package servlet;

/**
 * Error data.
 * 错误数据
 */
public class ErrorData {
    /**
     * Request.
     */
    public ServletRequest request;
    /**
     * Response.
     */
    public ServletResponse response;
    /**
     * Throwable.
     */
    public Throwable throwable;

    /**
     * Create error data.
     * 创建错误数据
     */
    public ErrorData(ServletRequest request, ServletResponse response) {
        this.request = request;
        this.response = response;
        // The constructor takes no throwable, so it stays null until assigned separately.
        this.throwable = null;
    }


}
