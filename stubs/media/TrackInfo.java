// Stands in for media3's VideoSize as a Player.Listener payload (named media.TrackInfo here; a payload type only).
package media;

public class TrackInfo {
}
