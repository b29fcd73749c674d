package support;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zennovio.android.phone.R;

/** Shows the page's load progress in the web screen's progress bar and its title as the screen title. */
public class WebPageChromeClient extends WebChromeClient {
    public final Activity activity;

    public WebPageChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Looked up on each call; a screen without progressBar ignores progress.
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        if (bar == null) return;
        bar.setProgress(newProgress);
        // Hidden at 100, and shown again when the next load reports progress.
        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
