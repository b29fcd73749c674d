// Stands in for media3's PlayerMessage: a typed payload for a Target, delivered by the player's internal thread.
package app.util;

public class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }
}
