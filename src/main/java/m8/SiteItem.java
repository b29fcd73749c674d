package m8;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import y4.Json;

/** One entry of a "urls" reply: a named address. */
public final class SiteItem {
    private String name;
    private String url;

    public static List<SiteItem> parseList(String json) {
        return Json.gson.fromJson(json, new TypeToken<List<SiteItem>>() {}.getType());
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
}
