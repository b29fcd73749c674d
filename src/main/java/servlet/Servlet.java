package servlet;

import java.io.IOException;

/**
 * Servlet.
 * servlet 接口.
 */
public interface Servlet {
    /**
     * Initialize.
     * 初始化servlet要用servlet配置
     *
     * @param config Configuration.
     */
    void init(ServletConfig config);

    /**
     * Request.
     * 处理http请求与响应
     *
     * @param req  Request.
     * @param resp Response.
     */
    void service(ServletRequest req, ServletResponse resp) throws ServletException, IOException;

	/*
        Destroy.
        销毁servlet
     */
    void destroy();


}
