// Stands in for media3's AudioAttributes (named media.PlayerAttributes here).
package media;

public class PlayerAttributes {
    public final int usage;
    public final int contentType;

    public PlayerAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}
