package app.service;

import app.source.LiveSourceLoader;
import app.state.PlaybackState;

/** Drops the cached site data of an old config (release) and loads the live source when missing (init). */
public final class ServiceHelper {
    public static void release() {
        // Set to null so no site data from the old config stays cached.
        PlaybackState.siteCache = null;
    }

    public static void init() {
        LiveSourceLoader.InstanceHolder.instance.initLive();
    }
}
