/*
 * Holds the parsed VOD config. start loads a config site on the executor: it fetches the site's
 * URL and parses the JSON into sites, DoH entries, parse entries, flags and wallpaper. It then
 * stores the text on the site and posts success or error to the callback on the main thread. Both
 * holders point at one instance, which get returns. The static id and URL getters read its current
 * config, and setHome writes the chosen home key back to the stored config.
 */
package app.source;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;

import java.util.ArrayList;
import java.util.List;

import app.bean.Site;
import app.doh.Doh;

import util.Util;

/** The loaded VOD config (one instance: Holder.INSTANCE / InstanceHolder.instance); start(row, cb) loads one. */
public final class Preferences {

    public static final class Holder {
        public static final Preferences INSTANCE = new Preferences();
    }

    public static final class InstanceHolder {
        public static volatile Preferences instance = Holder.INSTANCE;
    }

    public static Preferences get() {
        return Holder.INSTANCE;
    }

    public app.config.Site config;
    public final List<Site> sites = new ArrayList<>();
    public Site home;
    public final List<Doh> dohs = new ArrayList<>();
    public final List<JsonElement> entries = new ArrayList<>();
    public List<String> keys = new ArrayList<>();
    public String wall;

    public static void start(app.config.Site site, LoadCallback callback) {
        App.execute(() -> get().load(site, callback));
    }

    public static int getCid() {
        return get().config == null ? 0 : get().config.getId();
    }

    public static int getId() {
        return getCid();
    }

    public static int getSiteId() {
        return getCid();
    }

    public static String getUrl() {
        return get().config == null ? null : get().config.getUrl();
    }

    public static String defaultLiveUrl() {
        // The stored value is Base64 text; an absent or empty value gives an empty address without
        // decoding.
        String value = Hawk.get("other_live_list_api", "");
        return TextUtils.isEmpty(value) ? "" : new String(Base64.decode(value, Base64.DEFAULT)).trim();
    }

    public String defaultWallUrl() {
        // A wallpaper named by the loaded config wins over the one stored in Hawk.
        return !TextUtils.isEmpty(wall) ? wall : Hawk.get("other_bg_img_api", "");
    }

    public void load(app.config.Site site, LoadCallback callback) {
        try {
            // A missing or empty site reports kind 2, an error with an empty message, without
            // fetching anything.
            if (site == null || site.isEmpty()) {
                App.post(new CallbackTask(callback, 2));
                return;
            }
            String text = Util.getText(site.getUrl());
            // Parsing happens before setJson and save, so a download or JSON failure leaves the
            // stored site unchanged and reaches the callback through an ErrorTask.
            parse(JsonParser.parseString(text).getAsJsonObject(), site);
            netutil.Http.setDoh();
            site.setJson(text);
            site.save();
            App.post(new ResultTask(callback, 0));
        } catch (Throwable e) {
            e.printStackTrace();
            App.post(new ErrorTask(callback, e, 0));
        }
    }

    /**
     * Synchronized so two loads cannot interleave their clearing and filling. Every list is reset
     * first, so a config without a given key leaves that list empty.
     */
    public synchronized void parse(JsonObject object, app.config.Site site) {
        sites.clear();
        dohs.clear();
        entries.clear();
        keys = new ArrayList<>();
        home = null;
        config = site;
        for (JsonElement element : Util.getList(object, "sites")) {
            Site item = App.instance.gson.fromJson(element, Site.class);
            // Empty sites and duplicates by equals are dropped, keeping the first occurrence.
            if (!item.isEmpty() && !sites.contains(item)) sites.add(item);
        }
        // The system DoH entry comes first, ahead of the config's own.
        dohs.add(Doh.system());
        for (JsonElement element : Util.getList(object, "doh")) dohs.add(App.instance.gson.fromJson(element, Doh.class));
        entries.addAll(Util.getList(object, "parses"));
        for (JsonElement element : Util.getList(object, "flags")) keys.add(element.getAsString());
        wall = object.has("wallpaper") ? object.get("wallpaper").getAsString() : null;
        home = getSite(site.getHome());
        // When the stored home key matches no site, the first site becomes home; with no sites,
        // home stays the empty Site that getSite returned.
        if (home.isEmpty() && !sites.isEmpty()) home = sites.get(0);
    }

    public Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return new Site();
    }

    public Site getSite() {
        return getHome();
    }

    public Site getHome() {
        return home == null ? new Site() : home;
    }

    public void setHome(Site site) {
        home = site;
        if (config != null) {
            config.setHome(site.getKey());
            config.save();
        }
    }

    public List<Site> getSites() {
        return sites;
    }

    public List<Doh> getDohList() {
        if (dohs.isEmpty()) dohs.add(Doh.system());
        return dohs;
    }

    public List<JsonElement> getEntries() {
        return entries;
    }

    public void saveConfig(app.config.Site site) {
        config = site;
        site.save();
    }
}
