// Stands in for media3's DeviceInfo (named media.PlayerInfo here; a payload type only).
package media;

public class PlayerInfo {
}
