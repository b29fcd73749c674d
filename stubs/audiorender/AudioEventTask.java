// Stands in for media3's AudioRendererEventListener.EventDispatcher track events (0 initialized, 1 released).
package audiorender;

public final class AudioEventTask implements Runnable {
    public final AudioEventListener.Dispatcher dispatcher;
    public final Object argument;
    public final int kind;

    public AudioEventTask(AudioEventListener.Dispatcher dispatcher, Object argument, int kind) {
        this.dispatcher = dispatcher;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioSink.TrackConfig config = (AudioSink.TrackConfig) argument;
        if (kind == 1) {
            dispatcher.listener.onAudioTrackReleased(config);
        } else {
            dispatcher.listener.onAudioTrackInitialized(config);
        }
    }
}
