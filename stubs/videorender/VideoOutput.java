// Stands in for media3's video output notification: Notifier holds the listener a video size goes to.
package videorender;

public final class VideoOutput {
    private VideoOutput() {}

    public static final class Notifier {
        public final VideoListener listener;

        public Notifier(VideoListener listener) {
            this.listener = listener;
        }
    }
}
