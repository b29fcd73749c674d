package model;

import java.util.ArrayList;
import java.util.List;

/** One filter of a category (e.g. year): its key, shown name and the values to pick from. */
public class Filter {
    /**
     * A null key or name is read back as an empty text.
     */
    private String key;
    private String name;
    private List<Value> value;

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * With no values, a fresh empty list is returned, not stored.
     */
    public List<Value> getValue() {
        return value == null ? new ArrayList<>() : value;
    }

    public static class Value {
        public String n;
        public String v;
    }
}
