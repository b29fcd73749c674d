package l6;

import app.prefs.Prefs;

/** The settings store under the loaders' name (see app.prefs.Prefs). */
public final class EventLog {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return Prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return Prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        Prefs.put(key, value);
    }
}
