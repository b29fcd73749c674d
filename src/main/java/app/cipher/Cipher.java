package app.cipher;

import nativeload.LibraryLoader;

/** The native crypto backend: usable once its libraries are loaded. */
public interface Cipher extends LibraryLoader {
}
