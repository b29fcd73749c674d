package listsync;

import java.util.List;

/** Brings a list in line with another. */
public final class ListSync {
    private ListSync() {
    }

    /** Makes target hold exactly the items of source, in order. */
    @SuppressWarnings("unchecked")
    public static void apply(List target, List source) {
        target.clear();
        target.addAll(source);
    }
}
