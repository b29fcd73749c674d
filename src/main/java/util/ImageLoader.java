/*
 * Shows images from addresses in ImageViews through Glide, and unwraps base64 data-image replies
 * into image bytes. Some variants also set the description, scale type, center crop or circle
 * crop. Each variant falls back to load(url, view), which clears the view when the address is
 * empty.
 */
package util;

import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.nio.charset.StandardCharsets;

/** Loads images into views with Glide. */
public final class ImageLoader {

    public static void load(String url, ImageView view) {
        // An empty address cancels any Glide request still aimed at the view and blanks it, so the
        // view doesn't keep an earlier image.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void load(String name, String url, ImageView view) {
        view.setContentDescription(name);
        load(url, view);
    }

    public static void loadScaled(String name, String url, ImageView view, ImageView.ScaleType scaleType, boolean crop) {
        view.setScaleType(scaleType);
        view.setContentDescription(name);
        // Cropping applies only to a real address. An empty one takes the clearing path.
        if (crop && !TextUtils.isEmpty(url)) Glide.with(view).load(url).centerCrop().into(view);
        else load(url, view);
    }

    public static void loadAvatar(String url, ImageView view) {
        if (TextUtils.isEmpty(url)) load(url, view);
        else Glide.with(view).load(url).circleCrop().into(view);
    }

    /** Image bytes of a download: raw image bytes as they are, a base64 "data:image" reply decoded. */
    public static byte[] decode(byte[] bytes) {
        // At most the first 64 bytes are read as text to test the prefix. For
        // "data:image/png;base64,AAAA" only the part after the first comma is decoded.
        String head = new String(bytes, 0, Math.min(bytes.length, 64), StandardCharsets.US_ASCII);
        if (!head.startsWith("data:image")) return bytes;
        String text = new String(bytes, StandardCharsets.US_ASCII);
        return Base64.decode(text.substring(text.indexOf(',') + 1), Base64.DEFAULT);
    }
}
