// Stands in for a media3 player callback type under the name app.util.Player: UpdateListener runs one deferred update.
package app.util;

public final class Player {
    private Player() {}

    public interface UpdateListener {
        void execute();
    }
}
