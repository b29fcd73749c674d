package app.setting;

/** The typed settings under the player's name (see Settings). */
public final class Setting extends Settings {
}
