package servlet;

import java.util.EventListener;

/**
 * Async listener.
 * 异步侦听器
 */
public interface AsyncListener extends EventListener {
    /**
     * Error.
     * 错误
     */
    void onError(ErrorData errorData);

    /**
     * Timeout.
     * 超时
     */
    void onTimeout(ErrorData errorData);

    /**
     * Start.
     * 开始
     */
    void onStartAsync(ErrorData errorData);

    /**
     * Complete.
     * 完成
     */
    void onComplete(ErrorData errorData);
}
