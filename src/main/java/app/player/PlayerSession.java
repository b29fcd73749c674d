/*
 * Holds indexes into fixed speed and scale tables, plus time formatting over the player's
 * position. The speed starts at index 2 (1x), and addSpeed wraps from index 6 (3x) back to 0.5x.
 * The scale starts at 0.
 */
package app.player;

import java.util.Locale;

import player.Player;

/** The state of one playing session the controls step through: speed, scale, position and time text. */
public final class PlayerSession {
    public static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f, 3f};
    public static final String[] SCALES = {"默认", "16:9", "4:3", "填充", "裁剪"};
    public final Player player;
    public int speed = 2;
    public int scale;

    public PlayerSession(Player player) {
        this.player = player;
    }

    public String addSpeed() {
        speed = (speed + 1) % SPEEDS.length;
        return getSpeedText();
    }

    public float getSpeed() {
        return SPEEDS[speed];
    }

    public String getSpeedText() {
        // Float concatenation gives "1.0x" for 1f and "0.75x" for 0.75f.
        return getSpeed() + "x";
    }

    public boolean isLastScale() {
        return scale >= SCALES.length - 1;
    }

    public void setScale(int scale) {
        // No bounds check is done here. getScaleText needs a value from 0 to 4.
        this.scale = scale;
    }

    public String getScaleText() {
        return SCALES[scale];
    }

    public long getPosition() {
        return player.getPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public String formatTime(long ms) {
        // Negative times are clamped to 0. For example, 3725000 ms is 3725 s, giving "1:02:05",
        // and 65000 ms gives "01:05".
        long s = Math.max(0, ms) / 1000;
        if (s >= 3600) return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
