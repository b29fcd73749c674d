// Stands in for media3's DeviceInfo (named media.PlayerInfo here): local or remote playback and its volume range.
package media;

public class PlayerInfo {
    public final int playbackType;
    public final int maxVolume;

    public PlayerInfo(int playbackType, int maxVolume) {
        this.playbackType = playbackType;
        this.maxVolume = maxVolume;
    }
}
