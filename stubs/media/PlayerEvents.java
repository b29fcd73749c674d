// Stands in for media3's Player.Listener as used under the name media.PlayerEvents.Listener (metadata, audio attributes, device info).
package media;

public final class PlayerEvents {
    private PlayerEvents() {}

    public interface Listener {
        default void onSettingsChanged(PlaybackSettings settings) {}

        default void onAttributesChanged(PlayerAttributes attributes) {}

        default void onInfoChanged(PlayerInfo info) {}
    }
}
