/*
 * Supplies the cipher key and IVs sized by CryptoConfig.KEY_256. The key is generated once with
 * FlaggedSecureRandom, stored as Base64 in a private SharedPreferences file named after the
 * config, and read back on later runs. Each IV is fresh random bytes.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.config.CryptoConfig;
import app.keys.KeyProvider;

public final class PrefsKeyProvider implements KeyProvider {
  public final SharedPreferences prefs;
  public final FlaggedSecureRandom random;
  public final CryptoConfig ks;

  public byte[] key;
  public boolean loaded;

  public PrefsKeyProvider(Context ctx) {
    CryptoConfig ks = CryptoConfig.KEY_256;
    prefs = ctx.getSharedPreferences("crypto." + ks, Context.MODE_PRIVATE);
    random = new FlaggedSecureRandom();
    this.ks = ks;
  }

  @Override
  public synchronized byte[] getCipherKey() {
    // After the first call the key stays in memory, so prefs are read at most once per instance,
    // and synchronized keeps two concurrent first calls from creating different keys.
    if (!loaded) {
      int n = ks.keyLength;
      String v = prefs.getString("cipher_key", null);
      if (v == null) {
        byte[] key = new byte[n];
        random.nextBytes(key);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("cipher_key", Base64.encodeToString(key, 0));
        ed.commit();
        this.key = key;
      } else {
        this.key = Base64.decode(v, 0);
      }
    }
    loaded = true;
    return key;
  }

  @Override
  public byte[] newIv() {
    byte[] iv = new byte[ks.ivLength];
    random.nextBytes(iv);
    return iv;
  }
}
