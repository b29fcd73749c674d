package g9;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Image bytes of a download: raw image bytes as they are, a base64 "data:image" reply decoded. */
public final class ImageLoader {
    public static byte[] decode(byte[] bytes) {
        String head = new String(bytes, 0, Math.min(bytes.length, 64), StandardCharsets.US_ASCII);
        if (!head.startsWith("data:image")) return bytes;
        String text = new String(bytes, StandardCharsets.US_ASCII);
        return Base64.decode(text.substring(text.indexOf(',') + 1), Base64.DEFAULT);
    }
}
