package player;

/** Hands a player to handler TaskRunnable's default kind, which stops it. */
public final class PlayerHolder {
    /**
     * Held as Object, so the reader has to cast it back to Player.
     */
    public final Object player;

    public PlayerHolder(Player player) {
        this.player = player;
    }
}
