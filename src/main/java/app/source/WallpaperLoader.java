/*
 * Resolves the wallpaper source and fetches it into a file. getSiteKey picks the bound site or a
 * stored or newly created one. fetchWallpaper copies or downloads from that key depending on its
 * scheme, and setWallpaper keeps the first drawable it is given.
 */
package app.source;

import android.graphics.drawable.Drawable;

import app.config.Site;
import app.prefs.Prefs;

import com.zennovio.android.phone.db.AppDatabase;

import event.MessageBus;
import event.RefreshEvent;

import java.io.File;
import java.io.IOException;

import netutil.Http;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.ImageLoader;
import util.Util;

public final class WallpaperLoader {
    public static final class InstanceHolder {
        public static volatile WallpaperLoader instance = new WallpaperLoader();
    }

    /**
     * Reads the shared instance's site and falls back to siteDao().find(2), then Site.create(2).
     * The fallback is not stored in the field.
     */
    public static String getSiteKey() {

        Site site = InstanceHolder.instance.site;
        if (site == null) {
            site = AppDatabase.get().siteDao().find(2);
            if (site == null) {
                site = Site.create(2);
            }
        }
        return site.getUrl();
    }

    /**
     * Stores the index under "wall", then posts RefreshEvent(8) on the default bus.
     */
    public static void saveWallIndex(int index) {
        Prefs.put("wall", index);
        MessageBus.getDefault().post(new RefreshEvent(8));
    }

    // 站点
    public Site site;
    // 是否是默认站源
    public boolean isDefaultSite;
    // 壁纸
    public Drawable wallpaper;

    public WallpaperLoader() {

    }

    /**
     * Only the first non-null drawable is kept. Later calls leave the stored one in place and just
     * return their argument.
     */
    public static Drawable setWallpaper(Drawable drawable) {
        if (InstanceHolder.instance.wallpaper == null) {
            InstanceHolder.instance.wallpaper = drawable;
        }

        return drawable;
    }

    public final WallpaperLoader setSite(Site site) {
        this.site = site;
        this.isDefaultSite = site.getUrl().equals(Preferences.InstanceHolder.instance.defaultWallUrl());
        return this;
    }

    public final void load(LoadCallback callback) {
        new Thread(new ComputeTask(this, callback, 25)).start();
    }

    /**
     * Uses the shared instance's site key, not necessarily this object's site. Keys starting with
     * file are copied from local storage, and keys starting with http are downloaded and decoded.
     * Any other key deletes the temp file. The same File is returned in every case.
     */
    public final File fetchWallpaper(File wallpaperTmpFile) throws IOException {
        String siteKey = getSiteKey();

        if (siteKey.startsWith("file")) {

            Util.copy(Util.getLocal(siteKey), wallpaperTmpFile);

        } else if (siteKey.startsWith("http")) {

            Call call = Http.newCall(siteKey);

            Response response = call.execute();

            ResponseBody body = response.body();

            byte[] bytes = body.bytes();
            byte[] imageBytes = ImageLoader.decode(bytes);

            Util.write(wallpaperTmpFile, imageBytes);
        } else {
            wallpaperTmpFile.delete();
        }

        return wallpaperTmpFile;
    }
}
