/*
 * Fetches a URL's body as text and blocks the caller; a failed status, a missing body or any
 * exception gives "".
 */
package netutil;

import okhttp3.Response;

/** Blocking text fetch over the app's shared client. */
public final class HttpUtil {
    private HttpUtil() {
    }

    public static String getString(String url) {
        try (Response response = Http.newCall(url).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
