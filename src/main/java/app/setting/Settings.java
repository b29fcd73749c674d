/*
 * Exposes named settings as typed getters over Prefs, each with its own fallback: size and wall
 * default to 1, the other indexes to 0, danmu to false and proxy to the empty string. Only
 * putIndex writes, storing an int under "index".
 */
package app.setting;

import app.prefs.Prefs;

/** Typed settings over the Prefs store; an index picks an entry of the matching select_* array. */
public class Settings {

    public static String getProxy() {
        return Prefs.getString("proxy");
    }

    public static int getSizeIndex() {
        return Prefs.getInt("size", 1);
    }

    public static int getScaleIndex() {
        return Prefs.getInt("scale", 0);
    }

    public static int getPlayerIndex() {
        return Prefs.getInt("player", 0);
    }

    public static int getDecodeIndex() {
        return Prefs.getInt("decode", 0);
    }

    public static int getRenderIndex() {
        return Prefs.getInt("render", 0);
    }

    public static int getBackgroundIndex() {
        return Prefs.getInt("background", 0);
    }

    public static int getWall() {
        return Prefs.getInt("wall", 1);
    }

    public static boolean isDanmu() {
        return Prefs.getBoolean("danmu", false);
    }

    public static void putIndex(int index) {
        Prefs.put("index", index);
    }
}
