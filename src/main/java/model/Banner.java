package model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zennovio.android.phone.App;

import java.util.ArrayList;
import java.util.List;

/** A home banner; typeUrl "key===id" opens that video, anything else searches the name. */
public class Banner {
    public String typeName;
    public String typeUrl;
    public String extensionUrl;

    public static List<Banner> arrayFrom(String json) {
        // Never returns null: empty input, and JSON that parses to null, both give an empty list.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<Banner> list = App.instance.gson.fromJson(json, new TypeToken<ArrayList<Banner>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
