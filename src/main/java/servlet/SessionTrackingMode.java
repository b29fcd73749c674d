package servlet;

/**
 * Session tracking mode.
 * 会话 跟踪模式
 */
public enum SessionTrackingMode {
    /**
     * Cookie.
     * 基于cookie
     */
    COOKIE,

    /**
     * URL.
     * 基于url地址
     */
    URL,

    /**
     * SSL.
     * 基于传输安全层数据
     */
    SSL
}
