package nativeload;

import exceptions.LibraryLoadException;

/** Loads the native libraries a feature needs, or reports why they will not load. */
public interface LibraryLoader {
    /**
     * Returns only when the libraries are usable; otherwise the exception carries the reason.
     */
    void ensureLoaded() throws LibraryLoadException;
}
