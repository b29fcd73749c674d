package app.bean;

/** A subtitle track the player can load: its name and address. */
public class Subtitle {
    private final String name;
    private final String url;

    /**
     * Both values are kept as given, with no null replacement.
     */
    public Subtitle(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
