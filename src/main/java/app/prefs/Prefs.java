/*
 * Reads and writes settings in the SharedPreferences file named after the package plus
 * "_preferences", looked up through the application on every call. Getters return the given
 * default for a missing key, and put picks the typed writer from the value's runtime class. Every
 * write is applied asynchronously to disk but is seen at once by later reads.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennovio.android.phone.App;

/** The app's one key-value settings store. */
public class Prefs {

    public static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value removes the key; any type not matched below, such as a Double, is stored as
        // its toString text.
        if (value == null) editor.remove(key);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
