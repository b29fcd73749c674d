// Stands in for media3's VideoFrameReleaseHelper: the display's vsync period and offset used to time frames.
package video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    /** C.TIME_UNSET until a display was read. */
    public long refreshPeriodNs = -9223372036854775807L;
    public long offsetNs = -9223372036854775807L;

    public static final class DisplayTracker {
        private DisplayTracker() {}

        public interface Listener {
            void applyRefreshRate(Display display);
        }
    }
}
