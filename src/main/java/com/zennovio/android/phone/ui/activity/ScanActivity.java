/*
 * Shows a camera scanner limited to QR codes and acts on the first URL it reads. createBinding
 * keeps the scanner view in binding, and initView wraps that view in a CaptureManager and installs
 * the decoder factory. The lifecycle overrides forward pause, resume, destroy and permission
 * results to that manager. Each resume starts a single decode that reports back to onResult, which
 * either opens the URL in WebActivity or posts it on the MessageBus and then closes the screen.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import viewbinding.ActivityBinding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zennovio.android.phone.R;

import common.FormatDecoderFactory;
import common.ScanListener;
import common.ScanResult;

import event.MessageBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import layout.ScanBinding;

import message.UrlEvent;

import util.WindowUtils;

public class ScanActivity extends BaseActivity implements ScanListener {
    /**
     * Assigned in createBinding; its contentView is the scanner view, cast back to
     * DecoratedBarcodeView wherever it is used.
     */
    public ScanBinding binding;

    /**
     * Created in initView; onPause, onResume, onDestroy and the permission callback dereference
     * it, so they rely on initView having run first.
     */
    public CaptureManager capture;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    @Override
    public final ActivityBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        int id = R.id.scanner;
        DecoratedBarcodeView scanner = ViewBindings.findChildViewById(inflate, id);
        // The scanner view is required: if the layout lacks it, the NullPointerException names the
        // missing resource instead of failing later.
        if (scanner != null) {
            ScanBinding scanBinding = new ScanBinding((FrameLayout) inflate, scanner, 5);
            this.binding = scanBinding;
            return scanBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(Bundle bundle) {
        this.capture = new CaptureManager(this, (DecoratedBarcodeView) this.binding.contentView);
        ((DecoratedBarcodeView) this.binding.contentView).getBarcodeView().setDecoderFactory(new FormatDecoderFactory(Collections.unmodifiableList(new ArrayList(Collections.singletonList(BarcodeFormat.QR_CODE)))));
    }

    @Override
    public final void onResult(ScanResult result) {
        // Only results starting with "http" are handled; any other text is ignored and the screen
        // stays open.
        if (result.getText().startsWith("http")) {
            String text = result.getText();
            if (!text.startsWith("http") || !text.contains("login")) {
                MessageBus.getDefault().post(new UrlEvent(result.getText()));
            } else {
                WebActivity.startWithUrl(this, result.getText());
            }
            finish();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        WindowUtils.update(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.update(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // release the capture manager's timer and pending messages
        this.capture.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.capture.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the capture manager receives the outcome of the camera permission request
        // it makes.
        this.capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The capture manager resumes the camera before decoding is requested.
        this.capture.onResume();
        // start decoding, reporting results to this activity
        DecoratedBarcodeView scanner = (DecoratedBarcodeView) this.binding.contentView;
        scanner.decodeSingle(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            WindowUtils.update(this);
        }
    }

    /**
     * Candidate points seen during decoding are not used; only the final result matters.
     */
    @Override
    public final void onResultPoints(List<ResultPoint> list) {
    }
}
