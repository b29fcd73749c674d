package app.bean;

import java.util.ArrayList;
import java.util.List;

/** A live channel: a name and one or more play addresses (lines). */
public class Channel {
    private String name;
    private List<String> urls;
    public boolean selected;

    public Channel() {
    }

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Created on first use and kept, so callers may add addresses to the returned list.
     */
    public List<String> getUrls() {
        if (urls == null) urls = new ArrayList<>();
        return urls;
    }

    public String getUrl() {
        // The first address is the default line. With no addresses this gives an empty string,
        // never null.
        return getUrls().isEmpty() ? "" : getUrls().get(0);
    }
}
