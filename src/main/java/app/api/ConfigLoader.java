package app.api;

import app.source.LoadCallback;
import app.source.Preferences;

/** The favourites screen's name for the VOD config loading of app.source.Preferences. */
public final class ConfigLoader {
    public static int getCid() {
        return Preferences.getCid();
    }

    public static void load(app.config.Site config, LoadCallback callback) {
        Preferences.start(config, callback);
    }
}
