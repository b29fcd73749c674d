package store;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/** The search words entered so far (newest first, kept in Hawk "search_history") and the current one. */
public final class HistoryStore {

    public static final class Holder {
        public static final HistoryStore instance = new HistoryStore();
    }

    /**
     * Read from Hawk once, when the holder is first used.
     */
    public final List<String> list = new ArrayList<>(Hawk.get("search_history", new ArrayList<String>()));
    public String current;

    public void add(String word) {
        // Removing first moves a repeated word to the front instead of listing it twice. Beyond 20
        // words, the oldest are dropped.
        list.remove(word);
        list.add(0, word);
        while (list.size() > 20) list.remove(list.size() - 1);
        current = word;
        // A copy is saved, so later edits to list need another put.
        Hawk.put("search_history", new ArrayList<>(list));
    }
}
