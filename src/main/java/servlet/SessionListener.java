package servlet;

import java.util.EventListener;

/**
 * Session listener.
 */
public interface SessionListener extends EventListener {
    /**
     * Create session.
     *创建会话
     * @param event 事件Request event.
     */
    void sessionCreated(RequestEvent event);

    /**
     * Destory session.
     * 销毁会话
     */
    void sessionDestroyed();


}
