/*
 * Loads detail and play replies on the executor and publishes them with postValue, so observers
 * receive them on the main thread. Spiders are built per call from the site found by key in the
 * loaded config. A pushed video skips the spider: detail builds a one-entry list locally.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennovio.android.phone.App;
import com.zennovio.quickjs.crawler.Spider;

import app.bean.Episode;
import app.bean.Site;
import app.model.Result;
import app.source.Preferences;

/** The detail and player screens' data: the picked episode, the detail reply and the play reply. */
public class PlayerViewModel extends ViewModel {
    /** The key of a video pushed from another device: its id is the address itself. */
    public static final String PUSH = "push_agent";
    public final MutableLiveData<Episode> episode = new MutableLiveData<>();
    public final MutableLiveData<Result> detail = new MutableLiveData<>();
    public final MutableLiveData<Result> result = new MutableLiveData<>();

    public static Spider spider(String key) {
        Site site = Preferences.Holder.INSTANCE.getSite(key);
        return new Spider(key, site == null ? "" : site.getApi());
    }

    public void detail(String key, String id, String name) {
        App.execute(() -> {
            Result reply;
            try {
                if (PUSH.equals(key)) {
                    // A blank name falls back to the address, which is also the id.
                    String title = name == null || name.isEmpty() ? id : name;
                    JsonObject vod = new JsonObject();
                    vod.addProperty("vod_id", id);
                    vod.addProperty("vod_name", title);
                    vod.addProperty("vod_play_from", PUSH);
                    // The play URL has the form title$address, and dollar signs are removed from
                    // the title so it stays one pair: title "A$B" with id "x.m3u8" gives
                    // "AB$x.m3u8".
                    vod.addProperty("vod_play_url", title.replace("$", "") + "$" + id);
                    JsonArray list = new JsonArray();
                    list.add(vod);
                    JsonObject json = new JsonObject();
                    json.add("list", list);
                    reply = model.Result.fromJson(json.toString());
                } else {
                    reply = spider(key).detailContent(id);
                }
            } catch (Exception e) {
                // Any failure becomes an error Result, so detail receives a value on every call.
                reply = model.Result.error(e.getMessage());
            }
            detail.postValue(reply);
        });
    }

    public void play(String key, String flag, String url) {
        App.execute(() -> result.postValue(spider(key).playerContent(flag, url)));
    }
}
