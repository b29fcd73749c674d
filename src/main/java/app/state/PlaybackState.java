package app.state;

/** Playback data kept between screens, dropped when the proxy changes. */
public final class PlaybackState {
    public interface Player {
        void release();
    }

    /**
     * Static, so a single player is shared by every screen until it is released.
     */
    public static Player player;
    public static Object liveCache;
    public static Object siteCache;
    public static Object wallCache;
    public static Object dohCache;
}
