package player;

/** The app's player: the media engine plus speed steps and a skipped ending. */
public class Player {
    public final media.Player exo = new media.Player();
    /**
     * 0 means nothing is skipped at the end.
     */
    private long ending;
    /** The subtitle file to load with the video, and its text size (sp). */
    public android.net.Uri subtitle;
    public int subtitleSize;

    public void start(String url, long position) {
        exo.setMediaItem(url);
        exo.prepare();
        // A position of 0 or less starts from the beginning.
        if (position > 0) exo.seekTo(position);
        exo.play();
    }

    public boolean isPlaying() {
        return exo.isPlaying();
    }

    public void play() {
        exo.play();
    }

    public void pause() {
        exo.pause();
    }

    public void stop() {
        exo.stop();
    }

    public void release() {
        exo.release();
    }

    public void setSpeed(float speed) {
        exo.setPlaybackSpeed(speed);
    }

    public float getSpeed() {
        return exo.getPlaybackSpeed();
    }

    public long getPosition() {
        return exo.getCurrentPosition();
    }

    public long getDuration() {
        long duration = exo.getDuration();
        // An unknown length is reported as -1, which isEnded() treats as "no ending to skip".
        return duration == media.Player.TIME_UNSET ? -1 : duration;
    }

    public void seekTo(long position) {
        exo.seekTo(position);
    }

    /** The length to skip at the end; a negative length (an unknown duration) skips nothing. */
    public void setEnding(long ending) {
        this.ending = Math.max(0, ending);
    }

    public long getEnding() {
        return ending;
    }

    public boolean isEnded() {
        long duration = getDuration();
        // STATE_ENDED always counts as ended. With duration 600000 and ending 90000, playback also
        // counts as ended from position 510000.
        return exo.getPlaybackState() == media.Player.STATE_ENDED || (ending > 0 && duration > 0 && getPosition() >= duration - ending);
    }
}
