package config;

/** Shared default values. */
public final class Defaults {
    public static final int DEFAULT_KEY = 0;

    private Defaults() {
    }
}
