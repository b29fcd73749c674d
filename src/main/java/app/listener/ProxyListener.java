package app.listener;

/** Receives a new proxy address from the proxy dialog. */
public interface ProxyListener {
    /**
     * The address arrives as text; any parsing is up to the receiver.
     */
    void onProxyChanged(String proxyUrl);
}
