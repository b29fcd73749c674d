package app.notify;

import app.util.ToastUtil;

/** Short notices to the user; the same as app.util.ToastUtil.show. */
public final class Notify {
    public static void show(String msg) {
        ToastUtil.show(msg);
    }
}
