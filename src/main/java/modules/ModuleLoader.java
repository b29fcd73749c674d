package modules;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Keeps which of the app's optional modules (script, live-TV, download engines) are loaded. */
public final class ModuleLoader {
    /**
     * Keeps insertion order, and a name loaded twice appears once.
     */
    public final Set<String> loaded = new LinkedHashSet<>();

    public synchronized void loadModules(List<String> names) {
        loaded.addAll(names);
    }
}
