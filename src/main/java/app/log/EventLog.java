package app.log;

import app.prefs.Prefs;

/** The settings store under the Mine page's name (see app.prefs.Prefs). */
public final class EventLog {
    public static String get(String key) {
        return Prefs.getString(key);
    }

    public static void put(String key, Object value) {
        Prefs.put(key, value);
    }
}
