/*
 * Keeps one lazily built OkHttp client with 15-second timeouts, an optional HTTP or SOCKS proxy
 * and a resolver picked from the DoH preference. The resolver is built over a bootstrap client
 * with the same proxy, stored in PlaybackState.dohCache and reused by later builds. setProxy and
 * setDoh clear that cache first, so the next client gets a fresh resolver.
 */
package netutil;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.doh.Doh;
import app.prefs.Prefs;
import app.proxy.ProxyConfig;
import app.source.Preferences;
import app.state.PlaybackState;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.dnsoverhttps.DnsOverHttps;
import okhttp3.internal.Util;

/**
 * The app's shared HTTP client; a proxy setting ("http://host:port" or "socks://host:port") rebuilds it. Host names
 * resolve through the chosen DoH (kept in PlaybackState.dohCache, over the same proxy), System being plain DNS.
 */
public final class Http {
    /**
     * Volatile so the double-checked null test in client() sees a fully built client from other
     * threads.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient client() {
        if (client == null) {
            synchronized (Http.class) {
                if (client == null) client = build(null);
            }
        }
        return client;
    }

    public static Call newCall(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }

    public static void setProxy(String url) {
        PlaybackState.dohCache = null;
        client = build(url);
    }

    /** The DoH choice changed: a new resolver and client over the same proxy. */
    public static void setDoh() {
        setProxy(ProxyConfig.Holder.INSTANCE.proxy);
    }

    static OkHttpClient build(String proxy) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS);
        if (proxy != null && proxy.contains("://")) {
            String[] hostPort = proxy.substring(proxy.indexOf("://") + 3).split(":");
            if (hostPort.length == 2) {
                Proxy.Type type = proxy.startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
                builder.proxy(new Proxy(type, new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1].replace("/", "")))));
            }
        }
        if (PlaybackState.dohCache == null) PlaybackState.dohCache = dns(builder.build());
        return builder.dns((Dns) PlaybackState.dohCache).build();
    }

    static Dns dns(OkHttpClient bootstrap) {
        String name = Prefs.getString("doh");
        for (Doh doh : Preferences.Holder.INSTANCE.getDohList()) {
            if (!doh.getName().equals(name) || doh.getUrl().isEmpty()) continue;
            Dns https = new DnsOverHttps.Builder().client(bootstrap).url(HttpUrl.get(doh.getUrl())).build();
            // Literal IP addresses skip the DoH query and go through the system lookup.
            return host -> Util.verifyAsIpAddress(host) ? Dns.SYSTEM.lookup(host) : https.lookup(host);
        }
        return Dns.SYSTEM;
    }
}
