package widget;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.webkit.WebView;

import layout.ScanBinding;

/** The web screen's binding: the WebView as contentView, and its progress bar. */
public class WebBinding extends ScanBinding {
    public final ProgressBar progressBar;

    /**
     * The WebView is handed to the base as its content view, and kind is passed through unchanged.
     */
    public WebBinding(LinearLayout root, WebView webView, ProgressBar progressBar, int kind) {
        super(root, webView, kind);
        this.progressBar = progressBar;
    }
}
