package k6;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's shared HTTP client; a proxy setting ("http://host:port" or "socks://host:port") rebuilds it. */
public final class Http {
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
        client = build(url);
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
        return builder.build();
    }
}
