package m8;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.bean.Config;

/**
 * A config row: the address of a VOD config (type 0), a live source (type 1) or a wallpaper
 * (type 2), with its name, the chosen home (site key or live name) and the last loaded JSON.
 * Rows read back from the database are app.bean.Config, the same row under its list name.
 */
public class Site {
    private int id;
    private int type;
    private String url;
    private String name;
    private String home;
    private String json;
    private long time;

    /** Every stored row of the type, newest first. */
    public static List<Site> findAll(int type) {
        return new ArrayList<>(AppDatabase.get().configDao().findAll(type));
    }

    /** Stores a row for the url unless one of that type exists. */
    public static void insert(int type, String url, String name) {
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

    /** An empty, unsaved row of the type. */
    public static Site create(int type) {
        return create("", type);
    }

    /** The stored row of the url and type, or a new unsaved one. */
    public static Site create(String url, int type) {
        Config old = AppDatabase.get().configDao().find(url, type);
        if (old != null) return old;
        Site site = new Config();
        site.type = type;
        site.url = url;
        return site;
    }

    /** The stored row for an entry of a "urls" reply, its name taken from the entry. */
    public static Site fromItem(SiteItem item, int type) {
        Site site = create(item.getUrl(), type);
        site.name = item.getName();
        return site;
    }

    /** The VOD config to fall back to: the last used one, else the server's first config url. */
    public static Site defaultSite() {
        Site site = AppDatabase.get().siteDao().find(0);
        return site != null && site.getTime() > 0 ? site : create(Hawk.get("json_url", ""), 0);
    }

    /** Stores the row as the most recently used of its type. */
    public Site save() {
        time = System.currentTimeMillis();
        // A typed address has no name; the config lists show (and the config loader matches) the address.
        if (name == null || name.isEmpty()) name = url;
        AppDatabase.get().configDao().save(this);
        return this;
    }

    public void delete() {
        AppDatabase.get().configDao().delete(url, type);
    }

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
