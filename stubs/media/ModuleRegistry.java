// Stands in for media3's MediaLibraryInfo.registerModule: the names of the player modules loaded.
package media;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ModuleRegistry {
    private static final Set<String> modules = new LinkedHashSet<>();

    private ModuleRegistry() {}

    public static synchronized void register(String name) {
        modules.add(name);
    }
}
