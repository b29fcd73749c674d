package app.model;

import app.bean.Site;
import model.Item;

import java.util.ArrayList;
import java.util.List;

/** The search results of one site (or of all sites when site is null), shown as one tab. */
public class ResultGroup {
    public final Site site;
    private final List<Item> items;

    public ResultGroup(Site site, List<? extends Item> items) {
        this.site = site;
        // Copied, so later changes to the caller's list do not reach this tab.
        this.items = new ArrayList<>(items);
    }

    public static ResultGroup all() {
        return new ResultGroup(null, new ArrayList<>());
    }

    public String getKey() {
        // The all-sites group has no site, so it gives an empty key.
        return site == null ? "" : site.getKey();
    }

    public List<Item> getItems() {
        return items;
    }
}
