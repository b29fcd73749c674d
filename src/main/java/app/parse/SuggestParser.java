package app.parse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Reads a suggestion reply {"code":1,"data":[{"name":..},..]} into the suggested names. */
public final class SuggestParser {

    public static List<String> parse(String json) {
        List<String> names = new ArrayList<>();
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // A missing or non-array data gives an empty list, not an error.
            if (!object.has("data") || !object.get("data").isJsonArray()) return names;
            for (JsonElement element : object.getAsJsonArray("data")) {
                // Entries may be objects with a name or bare values: [{"name":"a"},"b"] gives a
                // and b.
                JsonElement name = element.isJsonObject() ? element.getAsJsonObject().get("name") : element;
                // Blank names are dropped; the others are trimmed.
                if (name != null && name.isJsonPrimitive() && !name.getAsString().trim().isEmpty()) names.add(name.getAsString().trim());
            }
        } catch (RuntimeException e) {
            // A reply that is not the suggestion JSON gives no suggestions.
        }
        return names;
    }
}
