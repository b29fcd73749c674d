// Stands in for a media3 player callback type (named app.util.Player here).
package app.util;

public final class Player {
    private Player() {}

    public interface UpdateListener {
        void execute();
    }
}
