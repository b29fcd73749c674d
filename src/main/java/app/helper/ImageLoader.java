package app.helper;

import android.widget.ImageView;

/** Image loading; the same as util.ImageLoader. */
public final class ImageLoader {
    public static void load(String name, String url, ImageView view) {
        util.ImageLoader.load(name, url, view);
    }
}
