// Stands in for media3's VideoSize (named mediacommon.VideoInfo here; a payload type only).
package mediacommon;

public class VideoInfo {
}
