// Stands in for media3's AudioAttributes (named media.PlayerAttributes here; a payload type only).
package media;

public class PlayerAttributes {
}
