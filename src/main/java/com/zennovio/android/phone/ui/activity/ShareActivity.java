/*
 * Displays a QR code built from a share link and offers a share button. createBinding inflates the
 * layout and checks every required child. initView encodes the string from TextFormatter into a QR
 * bitmap and puts it in ivQrcode, and initEvent wires the share button. Pressing it requests
 * storage permission and, once granted, hands a progress dialog and this activity to
 * ShareImageTask, which runs off the main thread.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import viewbinding.ActivityBinding;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.zennovio.android.phone.R;

import java.util.EnumMap;
import java.util.Map;

import app.activity.handlers.ShareImageTask;

import util.DimenUtils;
import util.TextFormatter;

import views.ShareBinding;

public class ShareActivity extends BaseActivity {
    public static final int NONE = 0;
    public ShareBinding binding;

    @Override
    public final ActivityBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_share, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names exactly that missing view.
        int id = R.id.bg_radius;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            id = R.id.ivInviteFriend;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, id);
            if (linearLayout2 != null) {
                id = R.id.ivQrcode;
                ImageView imageView = ViewBindings.findChildViewById(inflate, id);
                if (imageView != null) {
                    id = R.id.nrong;
                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, id);
                    if (linearLayout3 != null) {
                        // The root is passed to ShareBinding twice, in the first and sixth
                        // argument positions.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        id = R.id.vodBlurd;
                        TextView textView = ViewBindings.findChildViewById(inflate, id);
                        if (textView != null) {
                            id = R.id.vodPicSlide;
                            ImageView imageView2 = ViewBindings.findChildViewById(inflate, id);
                            if (imageView2 != null) {
                                id = R.id.vodTag;
                                TextView textView2 = ViewBindings.findChildViewById(inflate, id);
                                if (textView2 != null) {
                                    id = R.id.wqddg_erm;
                                    LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, id);
                                    if (linearLayout4 != null) {
                                        ShareBinding shareBinding = new ShareBinding(relativeLayout, linearLayout, linearLayout2, imageView, linearLayout3, relativeLayout, textView, imageView2, textView2, linearLayout4);
                                        this.binding = shareBinding;
                                        return shareBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 is logged; every result still reaches the base class first.
        if (requestCode == 1) {
            // 分享结束回调
            Log.d("TAG", "onActivityResult: 已分享");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void initEvent() {
        this.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage permission is requested on each click; the callback decides whether
                // sharing can start.
                PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The dialog is shown on the main thread before the task starts and is
                        // handed to the task together with the activity.
                        ProgressDialog progressDialog = ProgressDialog.show(ShareActivity.this, "", "请稍后...");
                        ShareImageTask shareImageTask = new ShareImageTask(ShareActivity.this, progressDialog);
                        // executeBySingle runs the task on a single-thread pool, so repeated
                        // clicks queue rather than run in parallel.
                        ThreadUtils.executeBySingle(shareImageTask);
                    }

                    @Override
                    public void onDenied() {
                        // Without the permission nothing is shared; a short toast asks the user to
                        // enable it.
                        ToastUtils.showShort("需要开启读写权限后才能分享！");
                    }
                }).request();
            }
        });
    }

    @Override
    public final void initView(Bundle bundle) {
        Bitmap bitmap;
        ImageView iv = binding.ivQrcode;

        // The QR content is the string TextFormatter builds from the share path.
        String content = TextFormatter.format("/index/share");
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 keeps non-ASCII characters intact, and a margin of 1 limits the quiet zone
            // around the code to a single module.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // The requested size is 250 dp square in pixels; the returned matrix dimensions are
            // read back below rather than assumed.
            BitMatrix result = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, DimenUtils.dp2px(250), DimenUtils.dp2px(250), hints);

            int height = result.getHeight();
            int width = result.getWidth();
            int[] pixels = new int[height * width];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row: in a 500-wide matrix, module (3, 2) lands at index
                // 2*500+3 = 1003.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and clear ones opaque white, matching the
                    // ARGB_8888 bitmap created below.
                    pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);

            // The stride equals the width because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        } catch (Exception e) {
            // Any encoding failure leaves no bitmap, so the ImageView is cleared instead of the
            // screen crashing.
            bitmap = null;
        }

        iv.setImageBitmap(bitmap);
    }
}
