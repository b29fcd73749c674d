package app.model;

/** The watch-history record under the detail page's name (the same record as app.bean.History). */
public class History extends app.bean.History {
    public String getSetting() {
        return getFlag();
    }

    public boolean isRestorable() {
        // Needs a flags value that is neither null nor empty.
        return getFlags() != null && !getFlags().isEmpty();
    }

    public boolean hasPosition() {
        // A position of zero or less counts as none.
        return getPosition() > 0;
    }
}
