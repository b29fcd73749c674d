package model;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;

/** The app's basic config as the home page reads it (the banners); the full shape is app.config.BasicConfig. */
public class BasicConfig extends app.config.BasicConfig {

    public static BasicConfig stored() {
        String json = Hawk.get("basic_config", "");
        // Gives null when nothing is stored, so callers must check before use.
        return json.isEmpty() ? null : App.instance.gson.fromJson(json, BasicConfig.class);
    }
}
