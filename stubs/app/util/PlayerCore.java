// Stands in for media3's ExoPlayerImpl (named app.util.PlayerCore here): a media.Player with metadata.
package app.util;

import media.PlaybackSettings;

public class PlayerCore extends media.Player {
    public PlaybackSettings playbackSettings;

    /** Stands in for ExoPlayerImpl.ComponentListener: events raised on behalf of the player. */
    public static final class EventHandler {
        public final PlayerCore outer;

        public EventHandler(PlayerCore outer) {
            this.outer = outer;
        }
    }

    /** Stores the metadata and tells every listener (onSettingsChanged). */
    public void setPlaybackSettings(PlaybackSettings settings) {
        playbackSettings = settings;
        listeners.sendEvent(new TaggedAdapter(new EventHandler(this), 3));
    }
}
