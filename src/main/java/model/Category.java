/*
 * Gson fills the fields from type_id, type_name and filters. The getters never return null: id and
 * name fall back to empty strings, and filters to a new empty list. selected is transient, so Gson
 * skips it and it starts as false.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A category (tab) of a video site's home result, with the filters that narrow it. */
public class Category {
    @SerializedName("type_id")
    private String id;
    @SerializedName("type_name")
    private String name;
    private List<Filter> filters;
    public transient boolean selected;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Filter> getFilters() {
        // The empty list is new on each call and is not stored, so adding to it changes nothing.
        return filters == null ? new ArrayList<>() : filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }
}
