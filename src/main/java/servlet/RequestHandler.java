package servlet;

import java.io.IOException;

/**
 * Request handler.
 * 请求处理器
 */
public interface RequestHandler {
    /**
     * Handle.
     */
	void handle(ServletRequest req, ServletResponse resp) throws ServletException, IOException;
}
