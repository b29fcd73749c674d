// Stands in for media3's ExoPlayerImplInternal: hands a player message to its target.
package app.util;

public class PlayerInternal {

    public void deliverMessage(PlayerMessage message) throws PlayerException {
        // Canceled messages are not skipped or marked processed, unlike media3.
        message.target.handleMessage(message.type, message.payload);
    }
}
