package app.source;

/** The home page's name for the loaded VOD config: the same instance as Preferences. */
public final class SourceConfig {
    public static final class Holder {
        public static final Preferences INSTANCE = Preferences.get();
    }
}
