package support;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps http(s) links of the web screen inside its WebView; other schemes go to the system. */
public class WebPageClient extends WebViewClient {
    public final Activity activity;

    public WebPageClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A link with no scheme gives null and is handed to the system.
        String scheme = request.getUrl().getScheme();
        // false lets the WebView load http(s) itself.
        if ("http".equals(scheme) || "https".equals(scheme)) return false;
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, request.getUrl()));
        } catch (android.content.ActivityNotFoundException ignored) {
            // no app handles this link
        }
        // true stops the WebView from trying the link, even when no app took it.
        return true;
    }
}
