/*
 * Loads the live-channel list for one Site and tracks which channel is current. load resets the
 * shared instance, binds the site and starts a thread running ComputeTask code 23. fetch downloads
 * the site text on the calling thread. parseResponse then treats it as a raw channel list, follows
 * a nested urls entry to another site, or hands the JSON to parseLives. The chosen channel's name
 * is saved as the site's home, so a later parse selects it again.
 */
package app.source;

import android.text.TextUtils;

import app.activity.handlers.PostedAction;
import app.config.Live;
import app.config.Site;
import app.config.SiteItem;
import app.prefs.Prefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import util.Util;

/**
 * 直播源加载器
 */
public final class LiveSourceLoader {

    public static final class InstanceHolder {
        public static volatile LiveSourceLoader instance = new LiveSourceLoader();
    }

    public static void load(Site site, LoadCallback callback) {

        LiveSourceLoader inst = InstanceHolder.instance;

        inst.reset();
        inst.site = site;
        inst.isDefaultSite = site.getUrl().equals(Preferences.defaultLiveUrl());
        new Thread(new ComputeTask(inst, callback, 23)).start();
    }

    // 直播源
    public ArrayList lives;
    // 直播
    public Live currentLive;
    // 直播源站点
    public Site site;
    // 是否是默认站源
    public boolean isDefaultSite;

    public LiveSourceLoader() {
        lives = new ArrayList();
    }

    /**
     * Starts a load only when the shared instance has no current channel, using a fresh
     * LoadCallback. The check reads the shared instance, but ComputeTask runs on this object.
     */
    public final void initLive() {
        boolean reset = InstanceHolder.instance.currentLive == null;

        if (reset) {
            LoadCallback callback = new LoadCallback();

            new Thread(new ComputeTask(this, callback, 23)).start();
        }
    }

    /**
     * Channels are added only if no equal one is present. When several channels carry the site's
     * home name, the last match is selected. If still none is current, the first channel becomes
     * current, or a blank Live when the list is empty. A boot channel or the boot_live preference
     * posts PostedAction code 24.
     */
    public final void parseLives(JsonObject object, LoadCallback callback) {
        if (!object.has("lives")) {
            return;
        }

        for (JsonElement element : (ArrayList<JsonElement>) Util.getList(object, "lives")) {
            Live live = App.instance.gson.fromJson(element, Live.class);
            live.init();

            if (!lives.contains(live)) {
                lives.add(live);
            }
        }

        for (Live live : (ArrayList<Live>) lives) {
            if (live.getName().equals(site.getHome())) {
                setCurrentLive(live);
            }
        }

        if (currentLive == null) {
            setCurrentLive(lives.isEmpty() ? new Live() : (Live) lives.get(0));
        }

        if (currentLive.isBoot() || Prefs.getBoolean("boot_live", false)) {
            App.post(new PostedAction(this, 24));
        }

        if (callback != null) {
            App.post(new ResultTask(callback, 0));
        }
    }

    /**
     * Non-JSON text is parsed into one channel keyed by the site URL. Removing it before adding
     * replaces an equal entry and moves it to the end of the list.
     */
    public final void parseResponse(String data, LoadCallback callback) {
        if (!Util.isJson(data)) {
            Live live = new Live(site.getUrl());

            LiveParser.parse(live, data);
            lives.remove(live);
            lives.add(live);
            setCurrentLive(live);
            App.post(new CallbackTask(callback, 3));
            return;
        }

        JsonObject object = JsonParser.parseString(data).getAsJsonObject();

        // A urls entry redirects: the old site row is deleted by URL, the first listed site
        // becomes this.site, and fetch runs again for it.
        if (object.has("urls")) {
            JsonArray value = object.getAsJsonArray("urls");
            List<SiteItem> items = SiteItem.parseList(value.toString());
            ArrayList sites = new ArrayList();
            for (SiteItem item : items) {
                sites.add(Site.fromItem(item, 1));
            }
            String key = this.site.getUrl();
            AppDatabase.get().siteDao().delete(key);
            this.site = (Site) sites.get(0);
            fetch(callback);
        } else {
            parseLives(object, callback);
        }
    }

    /**
     * Only the given channel ends up selected, and saving its name as home persists the choice.
     */
    public final void setCurrentLive(Live live) {
        this.currentLive = live;
        live.selected = true;
        Site site = this.site;
        site.setHome(live.getName());
        site.save();
        for (Live item : (ArrayList<Live>) lives) {
            item.selected = live.equals(item);
        }
    }

    public final LiveSourceLoader reset() {
        this.currentLive = null;
        this.lives.clear();
        return this;
    }

    /**
     * Falls back to siteDao().find(1) and then Site.create(1), without storing the result in the
     * field.
     */
    public final Site getSite() {
        Site site = this.site;
        if (site == null) {
            site = AppDatabase.get().siteDao().find(1);
            if (site == null) {
                site = Site.create(1);
            }
        }
        return site;
    }

    public final void fetch(LoadCallback callback) {
        try {
            String json = Util.getText(this.site.getUrl());

            parseResponse(json, callback);
        } catch (Throwable e1) {
            // An empty site URL posts CallbackTask code 2; any other failure posts ErrorTask code
            // 2 carrying the throwable.
            App.post(TextUtils.isEmpty(this.site.getUrl()) ? new CallbackTask(callback, 2) : new ErrorTask(callback, e1, 2));
            e1.printStackTrace();
        }
    }
}
