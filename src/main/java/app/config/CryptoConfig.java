package app.config;

/** Key and IV sizes (in bytes) of the cipher setups. */
public enum CryptoConfig {
    /**
     * Key sizes are 16 bytes (128 bits) and 32 bytes (256 bits). Both use a 12-byte IV.
     */
    KEY_128(16, 12),
    KEY_256(32, 12);

    public final int keyLength;
    public final int ivLength;

    CryptoConfig(int keyLength, int ivLength) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
    }
}
