package app.state;

/**
 * What the playback side keeps between screens: the shared player and the cached live, site,
 * wallpaper and DoH data, all dropped when the proxy changes.
 */
public final class PlaybackState {
    /** A player that can be let go. */
    public interface Player {
        void release();
    }

    public static Player player;
    public static Object liveCache;
    public static Object siteCache;
    public static Object wallCache;
    public static Object dohCache;
}
