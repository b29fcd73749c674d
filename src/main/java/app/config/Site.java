/*
 * Reads and writes config rows through AppDatabase's config DAO; a row's key is its address plus
 * its type. The static methods look up rows or build unsaved Config instances, and save stamps the
 * use time and writes the row. insert stores rows that have no use time, and defaultSite uses the
 * stored time to choose a stored row or falls back to the Hawk address.
 */
package app.config;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.bean.Config;

/** A config row: a VOD config (type 0), live source (1) or wallpaper (2); app.bean.Config is the same row. */
public class Site {
    private int id;
    private int type;
    private String url;
    private String name;
    private String home;
    private String json;
    private long time;

    public static List<Site> findAll(int type) {
        // Copies the DAO result into a new ArrayList, so callers can change the list freely.
        return new ArrayList<>(AppDatabase.get().configDao().findAll(type));
    }

    public static void insert(int type, String url, String name) {
        // Does nothing if a row with the same address and type already exists, so repeated inserts
        // add no duplicates.
        if (AppDatabase.get().configDao().find(url, type) != null) return;
        Site site = new Config();
        site.type = type;
        site.url = url;
        site.name = name;
        // Stored unused (time 0), so it does not count as the last used config.
        AppDatabase.get().configDao().save(site);
    }

    public static void delete(String url, int type) {
        AppDatabase.get().configDao().delete(url, type);
    }

    public static Site create(int type) {
        return create("", type);
    }

    /**
     * Returns the stored row when one matches; otherwise returns an unsaved Config that has no
     * name and time 0, which callers must save themselves.
     */
    public static Site create(String url, int type) {
        Config old = AppDatabase.get().configDao().find(url, type);
        if (old != null) return old;
        Site site = new Config();
        site.type = type;
        site.url = url;
        return site;
    }

    /**
     * Overwrites the name even on a stored row, but nothing is written until save is called.
     */
    public static Site fromItem(SiteItem item, int type) {
        Site site = create(item.getUrl(), type);
        site.name = item.getName();
        return site;
    }

    public static Site defaultSite() {
        Site site = AppDatabase.get().siteDao().find(0);
        // The row from find(0) counts only if it has been used (time > 0). Otherwise a type-0
        // config is built for the address under the Hawk key "json_url", which defaults to an
        // empty address.
        return site != null && site.getTime() > 0 ? site : create(Hawk.get("json_url", ""), 0);
    }

    public Site save() {
        // Each save marks the row as the most recently used.
        time = System.currentTimeMillis();
        // A typed address has no name; the config lists show (and the config loader matches) the address.
        if (name == null || name.isEmpty()) name = url;
        AppDatabase.get().configDao().save(this);
        return this;
    }

    public void delete() {
        AppDatabase.get().configDao().delete(url, type);
    }

    /**
     * A null or empty address counts as empty.
     */
    public boolean isEmpty() { return url == null || url.isEmpty(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHome() { return home; }
    public void setHome(String home) { this.home = home; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
