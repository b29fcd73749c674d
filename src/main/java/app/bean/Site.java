/*
 * Gson fills a site entry. Its getters turn missing text into empty strings, and equality rests on
 * the key alone.
 */
package app.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** A video site listed in a VOD config's "sites" (type 1 = JSON api). */
public class Site {
    private String key;
    private String name;
    private int type;
    private String api;
    private String ext;
    private Integer searchable;
    private List<String> categories;

    /**
     * Builds a site that has only a key and a name; type stays 0 and the other fields stay absent.
     */
    public static Site get(String key, String name) {
        Site site = new Site();
        site.key = key;
        site.name = name;
        return site;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(key);
    }

    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getType() {
        return type;
    }

    public String getApi() {
        return TextUtils.isEmpty(api) ? "" : api;
    }

    public boolean isSearchable() {
        // An absent "searchable" counts as searchable. Otherwise only 1 does, so 0 or 2 excludes
        // the site.
        return searchable == null || searchable == 1;
    }

    public List<String> getCategories() {
        // Returns a fresh empty list when the field is absent, so additions to that list are not
        // kept.
        return categories == null ? new ArrayList<>() : categories;
    }

    @Override
    public boolean equals(Object o) {
        // Compares keys through getKey, so a null key and an empty key are treated as equal.
        return o instanceof Site && getKey().equals(((Site) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
