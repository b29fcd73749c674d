// Stands in for media3's MediaMetadata (named media.PlaybackSettings here): what the player shows about the item.
package media;

public class PlaybackSettings {
    public final String title;

    public PlaybackSettings(String title) {
        this.title = title;
    }
}
