package model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zennovio.android.phone.App;

import java.util.ArrayList;
import java.util.List;

/**
 * A home banner of the basic config: name, image (extensionUrl), and typeUrl ("key===id" opens that video of site
 * key, anything else searches the name).
 */
public class Banner {
    public String typeName;
    public String typeUrl;
    /** The banner image, also the poster handed to the video screen. */
    public String extensionUrl;

    /** The banners of the config's JSON array text; empty when there are none. */
    public static List<Banner> arrayFrom(String json) {
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<Banner> list = App.instance.gson.fromJson(json, new TypeToken<ArrayList<Banner>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
