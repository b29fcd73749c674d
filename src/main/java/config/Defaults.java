package config;

/** Shared default values. */
public final class Defaults {
    /** The default index of a choice list. */
    public static final int DEFAULT_KEY = 0;

    private Defaults() {
    }
}
