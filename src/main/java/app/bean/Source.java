package app.bean;

/** An entry of a toggle list in the player (a parser or a danmaku source); at most one is selected. */
public class Source {
    private final String name;
    private final String url;
    public boolean selected;

    public Source(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by name and url. A null name or url throws here.
        return o instanceof Source && name.equals(((Source) o).name) && url.equals(((Source) o).url);
    }

    @Override
    public int hashCode() {
        // The name alone is enough for the hash, since equal sources share a name.
        return name.hashCode();
    }
}
