/*
 * Hosts a WebView that loads the URL passed in its start intent, sending the stored user token as
 * a request header. startWithUrl puts the address in the "url" extra, initView configures the view
 * and loads it, and onDestroy tears the WebView down before the base class runs. A static
 * PayCallback, when set, makes the back button also ask on the paying screen whether payment
 * finished.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import viewbinding.ActivityBinding;

import callback.FragmentPayCallback;

import com.zennovio.android.phone.R;
import com.orhanobut.hawk.Hawk;

import common.DialogClickHandler;

import java.util.HashMap;
import java.util.Objects;

import app.activity.handlers.PayDialogClickListener;
import support.WebPageChromeClient;
import support.WebPageClient;

import widget.WebBinding;

public class WebActivity extends BaseActivity {
    public WebBinding binding;
    /**
     * Static, so it outlives any one WebActivity; while non-null each back press shows the payment
     * question, and it must be a FragmentPayCallback whose fragment is attached to a PayActivity.
     */
    public static PayCallback payCallback;

    public static void startWithUrl(Activity activity, String str) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", str);
        activity.startActivity(intent);
    }

    @Override
    public final ActivityBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        int id = R.id.forumContext;
        WebView webView = ViewBindings.findChildViewById(inflate, id);
        if (webView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, id);
            if (progressBar != null) {
                WebBinding webBinding = new WebBinding((LinearLayout) inflate, webView, progressBar, 6);
                this.binding = webBinding;
                return webBinding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Needs the "url" extra set by startWithUrl; requireNonNull at the load fails fast if it is
     * missing instead of loading null.
     */
    @Override
    public final void initView(Bundle bundle) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is read from Hawk under "user_token", defaulting to an empty string, and sent
        // as a header with the initial request only.
        hashMap.put("token", Hawk.get("user_token", ""));
        ((WebView) this.binding.contentView).setWebViewClient(new WebPageClient(this));
        ((WebView) this.binding.contentView).setWebChromeClient(new WebPageChromeClient(this));
        ((WebView) this.binding.contentView).requestFocusFromTouch();
        WebSettings settings = ((WebView) this.binding.contentView).getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The user agent string is replaced entirely with "PC" rather than appended to the
        // default.
        settings.setUserAgentString("PC");
        settings.setSupportZoom(true);
        // -1 is WebSettings.LOAD_DEFAULT, the normal cache behaviour.
        settings.setCacheMode(-1);
        CookieManager.getInstance().setAcceptCookie(true);
        ((WebView) this.binding.contentView).loadUrl(Objects.requireNonNull(getIntent().getStringExtra("url")), hashMap);
    }

    @Override
    public final void onDestroy() {
        // Cache, content and history are cleared and child views removed before destroy; any
        // exception is printed so super.onDestroy still runs.
        try {
            ((WebView) this.binding.contentView).clearCache(true);
            ((WebView) this.binding.contentView).loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((WebView) this.binding.contentView).clearHistory();
            ((WebView) this.binding.contentView).removeAllViews();
            ((WebView) this.binding.contentView).destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The base back handling runs first; the dialog is then built on the PayActivity rather
        // than on this screen.
        super.onBackPressed();
        PayCallback payCallback2 = payCallback;
        if (payCallback2 != null) {
            Fragment purchaseFragment = ((FragmentPayCallback) payCallback2).fragment;
            PayActivity activity = (PayActivity) purchaseFragment.requireActivity();
            // ask whether the payment has been completed
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("是否已完成支付");
            // The positive choice goes to DialogClickHandler with the paying activity and code 2;
            // the negative uses the shared PAY_CANCELED listener.
            builder.setPositiveButton("已完成支付", new DialogClickHandler(activity, 2));
            builder.setNegativeButton("未完成支付", PayDialogClickListener.PAY_CANCELED);
            builder.create().show();
        }
    }

    /**
     * Marker type with no methods; onBackPressed only accepts the FragmentPayCallback form.
     */
    public interface PayCallback {
    }
}
