package app.util;

import android.widget.ImageView;

/** Image loading; the same as util.ImageLoader. */
public final class ImageLoader {
    public static void loadImage(String url, ImageView view) {
        util.ImageLoader.load(url, view);
    }

    public static void loadAvatar(String url, ImageView view) {
        util.ImageLoader.loadAvatar(url, view);
    }
}
