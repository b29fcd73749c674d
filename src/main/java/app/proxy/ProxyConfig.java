package app.proxy;

import netutil.Http;

/** The proxy in use: setting it rebuilds the shared HTTP client. */
public final class ProxyConfig {
    public static final class Holder {
        public static final ProxyConfig INSTANCE = new ProxyConfig();
    }

    public String proxy;

    public void setProxy(String url) {
        this.proxy = url;
        // Both are set together, so the stored proxy matches the client's.
        Http.setProxy(url);
    }
}
