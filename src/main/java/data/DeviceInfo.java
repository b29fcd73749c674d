/*
 * Describes this device for a push: model name, Wi-Fi IPv4 address, Android ID and the fixed type
 * 1. toString serialises the object through the app's Gson.
 */
package data;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.zennovio.android.phone.App;

/** This device as another device sees it in a push: name, address, id and type; toString is its JSON. */
public final class DeviceInfo {
    public final String name;
    public final String ip;
    public final String uuid;
    public final int type;

    public DeviceInfo(String name, String ip, String uuid, int type) {
        this.name = name;
        this.ip = ip;
        this.uuid = uuid;
        this.type = type;
    }

    public static DeviceInfo get() {
        String uuid = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android ID becomes an empty string.
        return new DeviceInfo(Build.MODEL, ip(), uuid == null ? "" : uuid, 1);
    }

    private static String ip() {
        WifiManager wifi = (WifiManager) App.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    @Override
    public String toString() {
        return App.instance.gson.toJson(this);
    }
}
