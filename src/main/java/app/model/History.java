package app.model;

/** The watch-history record under the detail page's name (the same record as app.bean.History). */
public class History extends app.bean.History {
    /** The line the video was left on; the detail page selects it again. */
    public String getSetting() {
        return getFlag();
    }

    /** Whether the record knows the video's lines, so a line and its episodes can be shown again. */
    public boolean isRestorable() {
        return getFlags() != null && !getFlags().isEmpty();
    }

    public boolean hasPosition() {
        return getPosition() > 0;
    }
}
