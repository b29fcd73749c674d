package app.helper;

/** Toast helper under this package's name; see app.util.ToastUtil. */
public final class ToastUtil {
    public static void show(String msg) {
        app.util.ToastUtil.show(msg);
    }
}
