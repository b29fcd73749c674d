package app.service;

import app.source.LiveSourceLoader;
import app.state.PlaybackState;

/**
 * Background state that follows the loaded sources: release() drops the cached site data of the
 * old config, init() loads the live source when none is loaded yet.
 */
public final class ServiceHelper {
    public static void release() {
        PlaybackState.siteCache = null;
    }

    public static void init() {
        LiveSourceLoader.InstanceHolder.instance.initLive();
    }
}
