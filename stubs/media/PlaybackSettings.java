// Stands in for media3's MediaMetadata (named media.PlaybackSettings here; a payload type only).
package media;

public class PlaybackSettings {
}
