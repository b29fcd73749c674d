// Stands in for a media3 callback holder (named playback.PlaybackHelper here): Callback receives one Payload event.
package playback;

import payload.Payload;

public final class PlaybackHelper {
    private PlaybackHelper() {}

    public interface Callback {
        void onEvent(Payload payload);
    }
}
