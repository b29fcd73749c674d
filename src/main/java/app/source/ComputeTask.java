/*
 * Runs one loader job off the main thread, chosen by op, with the target cast to that op's loader
 * and the argument cast to the callback. For the live source, it makes sure the loader has a site,
 * falling back to the server's default live list, and then fetches it. For the wallpaper, it
 * downloads the file, installs it and reports back on the main thread. Any other op does nothing.
 */
package app.source;

import android.graphics.drawable.Drawable;

import com.zennovio.android.phone.App;

import java.io.File;

import util.FileUtil;

/** A loader's background job: 23 fetches the live source, 25 the wallpaper; results go to the callback. */
public final class ComputeTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int op;

    public ComputeTask(Object target, Object argument, int op) {
        this.target = target;
        this.argument = argument;
        this.op = op;
    }

    @Override
    public void run() {
        LoadCallback callback = (LoadCallback) argument;
        switch (op) {
            case 23:
                LiveSourceLoader live = (LiveSourceLoader) target;
                // The stored site is read only when the loader has none yet.
                if (live.site == null) live.site = live.getSite();
                // No stored live source yet: the server's default live list.
                if (live.site.isEmpty()) live.site = app.config.Site.create(Preferences.defaultLiveUrl(), 1);
                live.fetch(callback);
                break;
            case 25:
                WallpaperLoader loader = (WallpaperLoader) target;
                // Any failure while downloading or installing lands in the catch, which posts
                // error with the exception's message.
                try {
                    File file = loader.fetchWallpaper(FileUtil.getWall(0));
                    if (file.exists() && file.length() > 0) {
                        // A fresh download replaces the cached drawable.
                        loader.wallpaper = null;
                        WallpaperLoader.setWallpaper(Drawable.createFromPath(file.getAbsolutePath()));
                        if (loader.site != null) loader.site.save();
                    }
                    App.post(() -> {
                        // A present file saves wall index 0; when no file exists the saved index
                        // falls back to 1.
                        WallpaperLoader.saveWallIndex(file.exists() ? 0 : 1);
                        if (callback != null) callback.success();
                    });
                } catch (Throwable e) {
                    App.post(() -> {
                        if (callback != null) callback.error(e.getMessage());
                    });
                }
                break;
            default:
                break;
        }
    }
}
