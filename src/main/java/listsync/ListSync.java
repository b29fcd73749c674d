package listsync;

import java.util.List;

/** Brings a list in line with another. */
public final class ListSync {
    private ListSync() {
    }

    @SuppressWarnings("unchecked")
    public static void apply(List target, List source) {
        // target and source must be different lists; with one list, clear empties both and nothing
        // is added back.
        target.clear();
        target.addAll(source);
    }
}
