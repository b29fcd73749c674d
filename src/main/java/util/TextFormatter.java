/*
 * Builds full server addresses from relative paths, signs request text with an MD5 digest and
 * formats Unix-second times as local date text.
 */
package util;

import android.text.TextUtils;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Server addresses, request signatures and times. */
public final class TextFormatter {

    public static String format(String path) {
        String base = App.instance.getString(R.string.server_url);
        while (path.startsWith("/")) path = path.substring(1);
        // Leading slashes are stripped and exactly one slash joins the two parts. A base "h/" with
        // the path "//a" gives "h/a".
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        // Addresses starting with http, which includes https, are used as given. Anything else is
        // treated as a server path.
        return url.startsWith("http") ? url : format(url);
    }

    /** The request signature the server checks: the lowercase hex MD5 of text. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, and %032x pads it with leading zeros
            // so the result is always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String formatTime(long seconds) {
        // Seconds are scaled to milliseconds, and a new formatter is made on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
