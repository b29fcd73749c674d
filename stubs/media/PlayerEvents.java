// Stands in for media3's Player.Listener under the name media.PlayerEvents.Listener.
package media;

public final class PlayerEvents {
    private PlayerEvents() {}

    public interface Listener {
        default void onSettingsChanged(PlaybackSettings settings) {}

        default void onAttributesChanged(PlayerAttributes attributes) {}

        default void onInfoChanged(PlayerInfo info) {}
    }
}
