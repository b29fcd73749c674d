/*
 * Turns a word-list reply into the non-empty names it holds and tolerates bad input.
 */
package app.bean;

import com.google.gson.JsonSyntaxException;
import com.zennovio.android.phone.App;

import java.util.ArrayList;
import java.util.List;

/** A word-list reply, {"code":1,"data":[{"name":"..."}]}: the hot search words of the home page. */
public class ResponseBean {
    private List<Word> data;

    public static ResponseBean parse(String json) {
        try {
            ResponseBean bean = App.instance.gson.fromJson(json, ResponseBean.class);
            // Never returns null: a null Gson result and malformed JSON both give an empty bean,
            // whose getNames is empty.
            return bean == null ? new ResponseBean() : bean;
        } catch (JsonSyntaxException e) {
            return new ResponseBean();
        }
    }

    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        // Keeps order and duplicates but skips null or empty names: [{"name":"a"},{"name":""},{}]
        // gives ["a"].
        if (data != null) for (Word word : data) if (word.name != null && !word.name.isEmpty()) names.add(word.name);
        return names;
    }

    public static class Word {
        public String name;
    }
}
