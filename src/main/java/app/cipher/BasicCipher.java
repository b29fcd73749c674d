package app.cipher;

import exceptions.LibraryLoadException;
import nativeload.NativeLoader;

/** Crypto backend on the system's native libraries; loading is NativeLoader's (one attempt only). */
public final class BasicCipher implements Cipher {
    public final NativeLoader loader = new NativeLoader();

    @Override
    public void ensureLoaded() throws LibraryLoadException {
        // Delegates to the single loader this instance owns. A failed load surfaces as
        // LibraryLoadException.
        loader.ensureLoaded();
    }
}
