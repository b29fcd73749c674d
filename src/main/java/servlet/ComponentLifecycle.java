package servlet;

/**
 * Component life cycle.
 * 组件，声明周期，
 * 就三个阶段
 *  初始化，开始，销毁
 */
public interface ComponentLifecycle {
    /**
     * Initialization.
     * 初始化
     */
    void init();

    /**
     * Start.
     * 开始
     */
    void start();

    /**
     * Destroy.
     * 销毁
     */
    void destroy();
}
