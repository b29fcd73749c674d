/*
 * Holds a site's reply as Gson parses it: categories, per-category filters, video items, a play
 * address with its parse mode and tag, paging and subtitles. Getters stand in defaults for absent
 * fields, and the list and map getters store the new empty container in the field so later
 * additions stay in the reply. The playlist is built from the address and tag on first request and
 * cached until setUrl replaces the address.
 */
package model;

import app.bean.Subtitle;
import app.model.VideoItem;

import com.google.gson.annotations.SerializedName;
import com.zennovio.android.phone.App;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A video site's reply in the common JSON form (items are app.model.VideoItem). */
public class Result {
    /**
     * The JSON key is "class", which cannot be a Java field name.
     */
    @SerializedName("class")
    private List<Category> types;
    private LinkedHashMap<String, List<Filter>> filters;
    @SerializedName("list")
    private List<VideoItem> items;
    private String url;
    @SerializedName("parse")
    private Integer mode;
    @SerializedName("flag")
    private String tag;
    @SerializedName("msg")
    private String message;
    private Integer page;
    @SerializedName("pagecount")
    private Integer pageCount;
    private List<Subtitle> subs;
    private transient Playlist playlist;

    /**
     * Gson returns null for empty input, so an empty reply yields a default instance rather than
     * null.
     */
    public static app.model.Result fromJson(String json) {
        app.model.Result result = App.instance.gson.fromJson(json, app.model.Result.class);
        return result == null ? new app.model.Result() : result;
    }

    public static app.model.Result error(String message) {
        app.model.Result result = new app.model.Result();
        ((Result) result).message = message;
        return result;
    }

    public List<Category> getTypes() {
        return types == null ? types = new ArrayList<>() : types;
    }

    public void setTypes(List<Category> types) {
        this.types = types;
    }

    public Map<String, List<Filter>> getFilters() {
        return filters == null ? filters = new LinkedHashMap<>() : filters;
    }

    public List<VideoItem> getItems() {
        return items == null ? items = new ArrayList<>() : items;
    }

    public void setItems(List<VideoItem> items) {
        this.items = items;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Drops the cached playlist so the next getPlaylist rebuilds it from the new address.
        this.playlist = null;
    }

    /** 0: play the address as it is; 1: it must go through a parser first. */
    public Integer getMode() {
        return mode == null ? 0 : mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * An absent page or page count reads as 1.
     */
    public int getPage() {
        return page == null ? 1 : page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount == null ? 1 : pageCount;
    }

    public List<Subtitle> getSubs() {
        return subs == null ? subs = new ArrayList<>() : subs;
    }

    public Playlist getPlaylist() {
        if (playlist == null) {
            playlist = new Playlist();
            if (!getUrl().isEmpty()) playlist.list.add(new Playlist.Entry(getTag(), getUrl()));
        }
        return playlist;
    }
}
