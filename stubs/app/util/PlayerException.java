// Stands in for media3's ExoPlaybackException: a checked error raised while handling a player message.
package app.util;

public class PlayerException extends Exception {
    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
