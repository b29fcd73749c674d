package log;

import app.prefs.Prefs;

/** The settings store under the update dialog's name (see app.prefs.Prefs). */
public final class EventLog {
    public static void put(String key, Object value) {
        Prefs.put(key, value);
    }
}
