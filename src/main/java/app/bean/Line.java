package app.bean;

/** A play line (flag) as the player's line list shows it. */
public class Line {
    private final String name;
    public boolean selected;

    /**
     * The name is kept as given and may be null. selected stays writable for the line list.
     */
    public Line(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
