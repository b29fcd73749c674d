/*
 * Holds a live source as a name, an address and channel groups. find gets or creates a group by
 * name, so parsed lists can add channels group by group. Equality rests on the name alone.
 */
package app.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.bean.Group;

/** A live source: a named list of channel groups, from a live list's "lives" or parsed from a text/M3U list. */
public class Live {
    private String name;
    private String url;
    private boolean boot;
    private List<Group> groups;
    /**
     * transient, so Gson neither reads nor writes the selection.
     */
    public transient boolean selected;

    public Live() {
    }

    public Live(String url) {
        this.url = url;
        // A live made from a bare address is named after that address.
        this.name = url;
    }

    public Live init() {
        // Gson leaves name empty when the entry has none; this fills it from url and returns
        // itself for chaining.
        if (TextUtils.isEmpty(name)) name = url;
        return this;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public boolean isBoot() {
        return boot;
    }

    public List<Group> getGroups() {
        if (groups == null) groups = new ArrayList<>();
        return groups;
    }

    public Group find(String name) {
        // Gets or creates the group: an unknown name adds a new group at the end, so groups keep
        // the order in which they were first seen.
        for (Group group : getGroups()) if (group.getName().equals(name)) return group;
        Group group = new Group(name);
        getGroups().add(group);
        return group;
    }

    @Override
    public boolean equals(Object o) {
        // Two lives with the same name but different addresses count as equal.
        return o instanceof Live && getName().equals(((Live) o).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
