package com.zennovio.android.phone;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.db.AppDatabase;

import app.proxy.ProxyConfig;
import app.setting.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The application: Hawk, utilcode, database, HTTP client, shared Gson, main handler and executor. */
public class App extends Application {
    public static App instance;
    public final Gson gson = new Gson();
    /**
     * Bound to the main looper, so post runs on the main thread whatever thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: each execute reuses an idle thread or starts a new one.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since post, execute and the helpers all read it.
        instance = this;
        Hawk.init(this).build();
        // utilcode (permissions, toasts, background tasks) needs the application
        com.blankj.utilcode.util.Utils.init(this);
        // The database and the shared HTTP client (over the stored proxy) are made once here, before any screen uses them.
        AppDatabase.get();
        ProxyConfig.Holder.INSTANCE.setProxy(Settings.getProxy());
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes only pending posts of this exact runnable object.
     */
    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}
