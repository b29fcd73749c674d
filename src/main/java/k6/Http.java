package k6;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's shared HTTP client. */
public final class Http {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client() {
        return CLIENT;
    }

    public static Call newCall(String url) {
        return CLIENT.newCall(new Request.Builder().url(url).build());
    }
}
