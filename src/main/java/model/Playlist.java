package model;

import java.util.ArrayList;
import java.util.List;

/** The address(es) a play reply offers; {@link #index} is the one being played. */
public class Playlist {
    public final List<Entry> list = new ArrayList<>();
    /**
     * The index starts at 0, the first entry.
     */
    public int index;

    public List<Entry> getList() {
        return list;
    }

    public String getUrl() {
        // An empty list, or an index out of range, gives an empty address instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index).url : "";
    }

    public static class Entry {
        public final String name;
        public final String url;

        public Entry(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
