package app.adapter;

import android.app.Activity;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/** The search history (Hawk "search_record", newest first, at most 20); a click searches it again. */
public class RecordAdapter extends WordAdapter {
    public static final String KEY = "search_record";

    public RecordAdapter(Activity listener) {
        super(listener);
        kind = 6;
        items.addAll(Hawk.get(KEY, new ArrayList<String>()));
    }

    public void add(String key) {
        // Removing before inserting at the front moves a repeated word to the top instead of
        // duplicating it.
        items.remove(key);
        items.add(0, key);
        // A 21st entry drops the oldest, keeping at most 20.
        if (items.size() > 20) items.remove(20);
        // A copy of the list is stored after every change.
        Hawk.put(KEY, new ArrayList<>(items));
        notifyDataSetChanged();
    }
}
