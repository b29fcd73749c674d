// Stands in for media3's VideoSize (named mediacommon.VideoInfo here).
package mediacommon;

public class VideoInfo {
    public final int width;
    public final int height;

    public VideoInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
