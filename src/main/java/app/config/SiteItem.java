/*
 * Maps a JSON array of named addresses to SiteItem objects with the app's shared Gson.
 */
package app.config;

import com.google.gson.reflect.TypeToken;
import com.zennovio.android.phone.App;

import java.util.List;

/** One entry of a "urls" reply: a named address. */
public final class SiteItem {
    private String name;
    private String url;

    public static List<SiteItem> parseList(String json) {
        // Gson throws JsonSyntaxException on malformed text, and this method does not catch it.
        return App.instance.gson.fromJson(json, new TypeToken<List<SiteItem>>() {}.getType());
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
}
