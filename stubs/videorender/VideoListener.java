// Stands in for media3's VideoRendererEventListener video-size callback (named videorender.VideoListener here).
package videorender;

import mediacommon.VideoInfo;

public interface VideoListener {
    void onVideoEvent(VideoInfo videoSize);
}
