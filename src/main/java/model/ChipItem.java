package model;

/** A chip of a list (an episode, a line, a site): prefix + label, with selected/activated state. */
public class ChipItem {
    public final String prefix;
    public final String label;
    /**
     * selected and activated are separate flags, and both start false.
     */
    public boolean selected;
    public boolean activated;

    /**
     * Either text may be null; the getters return an empty text in its place.
     */
    public ChipItem(String prefix, String label) {
        this.prefix = prefix;
        this.label = label;
    }

    public String getPrefix() {
        return prefix == null ? "" : prefix;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }
}
