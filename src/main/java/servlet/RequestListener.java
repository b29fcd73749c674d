package servlet;

import java.util.EventListener;

/**
 * Request listener.
 */
public interface RequestListener extends EventListener {
    /**
     * 请求开始
     * Start.
     */
    void onRequestStart();

    /**
     * End.
     * 请求结束
     */
    void onRequestEnd();

    /**
     * Error.
     * 请求错误
     */
    void onRequestError();
}
