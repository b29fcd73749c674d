// Stand-in for a type-1 JSON video site (the VOD config's site at /vod/), from data/vod-site.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /vod/ is the home (categories, filters, latest list without play fields);
 * ?ac=detail&t=&pg=[&f=] a category page (2 per page, f a JSON of filter key to value);
 * ?ac=detail&ids= the details with play lines; ?ac=detail&wd= a search by name;
 * GET /vod/suggest?wd= the names containing the keyword: {"code":1,"data":[{"name":..}]};
 * GET /vod/hot the hot search words in the same form;
 * GET /parse?url= the parser the VOD config names: for a site page (/page/ID.html) {"url": its media address}.
 */
public final class SiteApi {
    static final int PAGE_SIZE = 2;

    public static void register(HttpServer http) {
        http.createContext("/parse", exchange -> {
            Matcher page = Pattern.compile("(https?://[^/]+)/page/([\\w-]+)\\.html").matcher(StubServer.params(exchange).getOrDefault("url", ""));
            JsonObject reply = new JsonObject();
            if (page.matches()) reply.addProperty("url", page.group(1) + "/files/vod-sample.mp4?page=" + page.group(2));
            else reply.addProperty("msg", "无法解析");
            StubServer.json(exchange, reply);
        });
        http.createContext("/vod/", exchange -> {
            Map<String, String> params = StubServer.params(exchange);
            JsonObject site = load();
            JsonArray list = site.getAsJsonArray("list");
            JsonObject reply = new JsonObject();
            String wd = params.getOrDefault("wd", "");
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/vod/suggest") || path.startsWith("/vod/hot")) {
                boolean hot = path.startsWith("/vod/hot");
                JsonArray data = new JsonArray();
                for (JsonElement name : site.getAsJsonArray(hot ? "hot" : "suggest")) {
                    if (hot || !wd.isEmpty() && name.getAsString().contains(wd)) {
                        JsonObject word = new JsonObject();
                        word.addProperty("name", name.getAsString());
                        data.add(word);
                    }
                }
                reply.addProperty("code", 1);
                reply.add("data", data);
            } else if (params.containsKey("ids")) {
                List<String> ids = Arrays.asList(params.get("ids").split(","));
                reply.add("list", pick(list, v -> ids.contains(v.get("vod_id").getAsString())));
            } else if (params.containsKey("wd")) {
                reply.add("list", pick(list, v -> !wd.isEmpty() && v.get("vod_name").getAsString().contains(wd)));
            } else if (params.containsKey("t")) {
                JsonObject f = JsonParser.parseString(params.getOrDefault("f", "{}")).getAsJsonObject();
                JsonArray all = pick(list, v -> v.get("type_id").getAsString().equals(params.get("t")) && matches(v, f));
                int pg = Math.max(1, Integer.parseInt(params.getOrDefault("pg", "1")));
                JsonArray page = new JsonArray();
                for (int i = (pg - 1) * PAGE_SIZE; i < Math.min(all.size(), pg * PAGE_SIZE); i++) page.add(all.get(i));
                reply.addProperty("page", pg);
                reply.addProperty("pagecount", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
                reply.add("list", page);
            } else {
                reply.add("class", site.get("class"));
                reply.add("filters", site.get("filters"));
                JsonArray latest = new JsonArray();
                for (JsonElement e : list) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.remove("vod_play_from");
                    v.remove("vod_play_url");
                    latest.add(v);
                }
                reply.add("list", latest);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            StubServer.send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject load() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(StubServer.DATA, "vod-site.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static boolean matches(JsonObject vod, JsonObject filters) {
        for (String key : filters.keySet()) {
            String value = filters.get(key).getAsString();
            JsonElement field = vod.get("vod_" + key);
            if (!value.isEmpty() && (field == null || !field.getAsString().equals(value))) return false;
        }
        return true;
    }

    private static JsonArray pick(JsonArray list, java.util.function.Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }
}
