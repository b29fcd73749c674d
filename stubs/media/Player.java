// Stands in for media3's Player / ExoPlayer: play state, position, speed, tracks and listeners; it decodes nothing.
package media;

import android.os.SystemClock;

import java.util.List;

import app.input.CallbackDispatcher;
import text.TextGroup;
import util.ListenerList;

public class Player {
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public interface Listener extends PlayerEvents.Listener {
        default void onParametersChanged(TrackSelectionParameters parameters) {}

        default void onListChanged(List cues) {}

        default void onMediaSourceChanged(MediaSource metadata) {}

        default void onTextChanged(TextGroup cueGroup) {}

        default void onTrackInfoChanged(TrackInfo videoSize) {}

        default void onPlaybackStateChanged(int state) {}

        default void onIsPlayingChanged(boolean isPlaying) {}
    }

    public final ListenerList<Listener> listeners = new ListenerList<>();
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
    private String url;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private long durationMs = TIME_UNSET;
    private long basePositionMs;
    private long baseRealtimeMs;
    private float speed = 1f;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The command is ignored, and the answer is true until release; media3's Player reports only
     * the commands its current state allows.
     */
    public boolean isCommandAvailable(int command) {
        return !released;
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        if (parameters != trackSelectionParameters) {
            trackSelectionParameters = parameters;
            listeners.sendEvent(new CallbackDispatcher(parameters, 1));
        }
    }

    public void setMediaItem(String url) {
        setMediaItem(url, TIME_UNSET);
    }

    public void setMediaItem(String url, long durationMs) {
        this.url = url;
        this.durationMs = durationMs;
        rebase(0);
        setState(STATE_IDLE);
    }

    public String getMediaUrl() {
        return url;
    }

    public void prepare() {
        if (url != null && !released) {
            // This goes straight from IDLE to READY, whereas media3 passes through STATE_BUFFERING
            // (2) while it loads.
            setState(STATE_READY);
        }
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            boolean wasPlaying = isPlaying();
            rebase(getCurrentPosition());
            this.playWhenReady = playWhenReady;
            notifyPlaying(wasPlaying);
        }
    }

    public boolean isPlaying() {
        return playWhenReady && getPlaybackState() == STATE_READY;
    }

    /** READY reads as ENDED once a known duration is reached. */
    public int getPlaybackState() {
        return state == STATE_READY && durationMs != TIME_UNSET && getCurrentPosition() >= durationMs ? STATE_ENDED : state;
    }

    public long getCurrentPosition() {
        long position = basePositionMs;
        if (playWhenReady && state == STATE_READY) {
            // Since no media is read, the position runs on the wall clock from the last rebase,
            // scaled by speed.
            position += (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * speed);
        }
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    public long getDuration() {
        return durationMs;
    }

    public void seekTo(long positionMs) {
        rebase(durationMs == TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, durationMs)));
    }

    public void setPlaybackSpeed(float speed) {
        // A speed of zero or less is silently ignored here; media3's PlaybackParameters throws
        // IllegalArgumentException for it.
        if (speed > 0) {
            rebase(getCurrentPosition());
            this.speed = speed;
        }
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public void stop() {
        rebase(getCurrentPosition());
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        released = true;
        listeners.listeners.clear();
    }

    private void rebase(long positionMs) {
        basePositionMs = positionMs;
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (state != newState) {
            boolean wasPlaying = isPlaying();
            state = newState;
            listeners.sendEvent(listener -> ((Listener) listener).onPlaybackStateChanged(newState));
            notifyPlaying(wasPlaying);
        }
    }

    private void notifyPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            listeners.sendEvent(listener -> ((Listener) listener).onIsPlayingChanged(playing));
        }
    }
}
