package servlet;

import java.util.EventListener;

/**
 * Context listener.
 * 上下文侦听器接口
 */
public interface ContextListener extends EventListener {
    /**
     * Initialization.
     */
    void contextInitialized();

    /**
     * Destroy.
     */
    void contextDestroyed();
}
