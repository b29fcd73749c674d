package app.keys;

/** Supplies the cipher key and fresh IVs. */
public interface KeyProvider {
    byte[] getCipherKey();

    /**
     * Each call is expected to hand back a new IV.
     */
    byte[] newIv();
}
