package servlet;

import java.util.Enumeration;

/**
 * Servlet configuration.
 * servlet 配置
 */
public interface ServletConfig {
    /**
     * Servlet name.
     * 获得servlet名
     *
     * @return Servlet name.
     */
    String getServletName();

    /**
     * Servlet context.
     * 配置上拿到servlet上下文
     *
     * @return Servlet context.返回上下文ServletContext
     */
    ServletContext getServletContext();

    /**
     * Configuration parameter.
     * 初始化servlet参数配置，
     *
     * @param name Name.
     * @return Configuration parameter.
     */
    String getInitParameter(String name);

    /**
     * Configuration parameter names.
     * 初始化servlet配置名集合枚举
     *
     * @return 初始化servlet配置名集合.
     */
    Enumeration<String> getInitParameterNames();
}
