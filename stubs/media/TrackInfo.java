// Stands in for media3's VideoSize as a Player.Listener payload (named media.TrackInfo here).
package media;

public class TrackInfo {
    public final int width;
    public final int height;

    public TrackInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
