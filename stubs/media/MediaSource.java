// Stands in for media3's Metadata (named media.MediaSource here): stream metadata (a payload type only).
package media;

public class MediaSource {
}
