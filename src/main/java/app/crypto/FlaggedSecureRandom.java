/*
 * SecureRandom that records in SeedState, under that class's lock, that bytes were requested at
 * least once.
 */
package app.crypto;

import java.security.SecureRandom;

public final class FlaggedSecureRandom extends SecureRandom {
  @Override
  public synchronized void nextBytes(byte[] bytes) {
    synchronized (SeedState.class) {
      if (!SeedState.seeded) {
        SeedState.seeded = true;
      }
    }
    super.nextBytes(bytes);
  }
}
