/*
 * Holds one process-wide flag, set once FlaggedSecureRandom is first asked for bytes.
 */
package app.crypto;

public final class SeedState {
  public static boolean seeded;
}
