/*
 * Holds one Cipher, built as a BasicCipher at construction, and a static slot for a shared holder.
 */
package app.crypto;

import app.cipher.BasicCipher;
import app.cipher.Cipher;

public final class CryptoHolder {
  public static CryptoHolder instance;

  public final Cipher cipher;

  public CryptoHolder() {
    cipher = new BasicCipher();
    new FlaggedSecureRandom();
  }
}
