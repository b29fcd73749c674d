/*
 * Turns a downloaded BasicConfig into persisted app state. applyConfig is the entry point: it
 * stores the raw config as JSON and checks its code and data. It then runs saveSettings, saveSites
 * and saveUrls in that order and rebuilds the api_parse map, posting a task whose code reflects
 * the outcome. Settings and URL lists go to Hawk storage, and sites go through Site's static
 * methods. Two images are fetched synchronously through downloadToFile, so applyConfig blocks on
 * OkHttp I/O and cannot run on the Android main thread.
 */
package app.source;

import android.text.TextUtils;
import android.util.Base64;

import app.config.BasicConfig;
import app.config.Site;
import app.setting.Settings;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import netutil.Http;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.FileUtil;
import util.ImageLoader;
import util.TextFormatter;
import util.Util;

public final class ConfigLoader {

    /**
     * Holds the shared ConfigLoader, created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static volatile ConfigLoader instance = new ConfigLoader();
    }

    /**
     * Snapshot of existing sites taken at the start of saveSites. It stays null until saveSites
     * first runs and is not refreshed after the inserts and deletes that method performs.
     */
    public List<Site> sites;

    public ConfigLoader() {
    }

    public final void applyConfig(BasicConfig config, LoadCallback callback) {

        // The config is stored before any validation, so rejected configs are persisted too. A
        // null config stores an empty string.
        Hawk.put("basic_config", config == null ? "" : App.instance.gson.toJson(config));

        // Codes above 500 are checked first and post CallbackTask code 5 without reading the data.
        if (config != null && config.getCode() > 500) {
            App.post(new CallbackTask(callback, 5));
            return;
        }

        // Anything other than code 1 with non-null data posts ResultTask code 1 and leaves
        // settings, sites and URLs untouched.
        if (config == null || config.getCode() != 1 || config.getData() == null) {
            App.post(new ResultTask(callback, 1));
            return;
        }

        // Any throwable from the save steps or the parse map posts ErrorTask code 4. Steps that
        // already ran keep their changes, because nothing is rolled back.
        try {
            saveSettings(config.getData().getSettings());
            saveSites(config.getData().getUrls());
            saveUrls(config.getData().getUrls());

            List<BasicConfig.Data.ApiParse> apiParses = config.getData().getApiParses();

            // The old map is removed before the new one is built, so parsers missing from this
            // config do not survive. With duplicate names the last URL wins.
            Hawk.delete("api_parse");

            HashMap<String, String> parseMap = new HashMap<>();

            for (int i = 0; i < apiParses.size(); i++) {
                parseMap.put(apiParses.get(i).getName(), apiParses.get(i).getUrl());
            }

            Hawk.put("api_parse", parseMap);

            App.post(new CallbackTask(callback, 6));
        } catch (Throwable e1) {
            e1.printStackTrace();
            App.post(new ErrorTask(callback, e1, 4));
        }
    }

    /**
     * Syncs stored sites with the config URL list by name. An entry is inserted only when no
     * existing site name is a substring of its name: for example, entry "Movies HD" matches an
     * existing site "Movies" and is not inserted. Existing sites are then deleted by URL unless
     * their name occurs in the joined entry names. Sites inserted here are not deleted in the same
     * run, because the delete loop walks only the earlier snapshot.
     */
    public final void saveSites(List<BasicConfig.Data.Url> urls) {
        sites = Site.findAll(0);

        StringBuilder builder = new StringBuilder();

        if (urls.size() > 0) {
            for (int j = 0; j < urls.size(); j++) {
                String urlKey = urls.get(j).getName();
                String urlValue = urls.get(j).getUrl();

                boolean urlExist = false;

                if (sites != null && sites.size() > 0) {
                    for (int i = 0; i < sites.size(); i++) {
                        if (sites.get(i).getName() != null && urlKey.contains(sites.get(i).getName())) {
                            urlExist = true;
                            break;
                        }
                    }
                }

                if (!urlExist) {
                    // Values that do not start with http are passed through TextFormatter.format
                    // before being inserted.
                    if (!urlValue.startsWith("http")) {
                        urlValue = TextFormatter.format(urlValue);
                    }

                    Site.insert(0, urlValue, urlKey);
                }
                // Names are prepended with no separator, and the check below matches any substring
                // of this joined text.
                builder.insert(0, urlKey);
            }
        }

        if (sites != null && sites.size() > 0) {

            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i).getName() != null && (builder.toString().contains(sites.get(i).getName())))
                    continue;
                Site.delete(sites.get(i).getUrl(), 0);
            }
        }
    }

    /**
     * Copies most settings fields one to one into Hawk keys. Only the live list URL, the default
     * index, the vertical ad image and the two downloaded images get special handling.
     */
    public final void saveSettings(BasicConfig.Data.Settings settings) {

        Hawk.put("other_bg_img_api", settings.getBgImgApi());

        String liveUrl = settings.getLiveListApi();

        // An empty live list URL removes the key instead of storing an empty value. Otherwise the
        // URL's bytes in the platform default charset are stored Base64-encoded.
        if (TextUtils.isEmpty(liveUrl)) {
            Hawk.delete("other_live_list_api");
        } else {
            Hawk.put("other_live_list_api", Base64.encodeToString(liveUrl.getBytes(), Base64.DEFAULT));
        }

        Hawk.put("other_epginfo_api", settings.getEpgInfoApi());

        Hawk.put("operate_mode", settings.getOperateMode());
        Hawk.put("operate_login_mode", settings.getOperateLoginMode());
        Hawk.put("operate_reg_gift_money", settings.getRegGiftMoney());
        Hawk.put("operate_reg_gift_vip", settings.getRegGiftVip());

        Hawk.put("pay_collection_platform", settings.getPayCollectionPlatform());
        Hawk.put("picture_service_url", settings.getServiceUrl());

        Hawk.put("pay_qrcode_rule", settings.getPayQrcodeRule());
        Hawk.put("pay_type_list", settings.getPayTypeList());
        Hawk.put("other_hot_search_list", settings.getHotSearchList());
        Hawk.put("other_resource_blocking", settings.getResourceBlocking());
        Hawk.put("other_class_blocking", settings.getClassBlocking());
        Hawk.put("other_vodapi_blocking", settings.getVodapiBlocking());

        Hawk.put("other_rename_play_source", settings.getRenamePlaySource());
        Hawk.put("other_video_detail_key", settings.getVideoDetailKey());

        Hawk.put("picture_horizontal_startup_img", settings.getHorizontalStartupImg());
        Hawk.put("picture_customer_service", settings.getCustomerService());
        Hawk.put("picture_logo_img", settings.getLogoImg());

        Hawk.put("county_key", settings.getCountyKey());

        Hawk.put("qq_group_key", settings.getQqGroupKey());

        // The index is 1-based in the config and stored 0-based, so 3 becomes 2. A value of 0 or
        // below leaves the stored index unchanged.
        if (settings.getDefaultIndex() > 0) {
            Settings.putIndex(settings.getDefaultIndex() - 1);
        }

        String vertical_ad_img = settings.getVerticalAdImg();

        // Only values longer than 8 characters are stored, after getImageUrl. Shorter or empty
        // values clear the key.
        if (!TextUtils.isEmpty(vertical_ad_img) && vertical_ad_img.length() > 8) {
            Hawk.put("picture_vertical_ad_img", TextFormatter.getImageUrl(vertical_ad_img));
        } else {
            Hawk.delete("picture_vertical_ad_img");
        }

        if (!TextUtils.isEmpty(settings.getBgPlayerImg())) {
            String bgPlayerImg = settings.getBgPlayerImg();
            String oldBgPlayerImg = Hawk.get("picture_bg_player_img", "");

            // The image is downloaded only when its URL differs from the last stored one. The URL
            // is saved only after the download succeeds, so a failed download is retried with the
            // next config while the error itself is swallowed.
            if (!bgPlayerImg.equals(oldBgPlayerImg)) {
                try {
                    File bg_path = FileUtil.getImageFile(888);
                    downloadToFile(bg_path, bgPlayerImg);
                    Hawk.put("picture_bg_player_img", bgPlayerImg);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Same change-check and download pattern for the vertical startup image, written to a
        // separate image file.
        if (!TextUtils.isEmpty(settings.getVerticalStartupImg())) {
            String verticalStartupImg = settings.getVerticalStartupImg();
            String oldVerticalStartupImg = Hawk.get("picture_vertical_startup_img", "");

            if (!verticalStartupImg.equals(oldVerticalStartupImg)) {
                try {
                    File bg_path = FileUtil.getImageFile(999);
                    downloadToFile(bg_path, verticalStartupImg);
                    Hawk.put("picture_vertical_startup_img", verticalStartupImg);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * A single entry clears json_url, api_url and api_history. With more than one entry,
     * api_history is rebuilt from scratch and every name-to-URL pair goes into store_url_array.
     * json_url is then set to the first entry's URL.
     */
    public final void saveUrls(List<BasicConfig.Data.Url> urls) {
        if (urls.size() == 1) {
            Hawk.delete("json_url");
            Hawk.delete("api_url");
            Hawk.delete("api_history");
        } else if (urls.size() > 1) {
            Hawk.delete("api_history");
            HashMap<String, String> store_url_array = new HashMap<>();
            for (int i = 0; i < urls.size(); i++) {
                store_url_array.put(urls.get(i).getName(), urls.get(i).getUrl());
                // The history is read back from Hawk on each pass and new URLs go to the front, so
                // entries A, B, C give [C, B, A]. Because the list grows by at most one per pass,
                // dropping index 20 keeps it at 20 entries.
                ArrayList history = Hawk.get("api_history", new ArrayList());

                if (!history.contains(urls.get(i).getUrl())) {
                    history.add(0, urls.get(i).getUrl());
                }

                if (history.size() > 20) {
                    history.remove(20);
                }

                Hawk.put("api_history", history);
            }
            Hawk.put("store_url_array", store_url_array);
        }
        Hawk.put("json_url", urls.get(0).getUrl());
    }

    /**
     * Fetches the URL through getImageUrl, runs the bytes through ImageLoader.decode and
     * overwrites the file with the result. A URL shorter than 8 characters deletes the file
     * instead. Network and I/O errors propagate to the caller.
     */
    public final void downloadToFile(File file, String url) throws IOException {
        if (url.length() < 8) {
            file.delete();
        } else {
            Call call = Http.newCall(TextFormatter.getImageUrl(url));
            Response response = call.execute();
            ResponseBody body = response.body();
            byte[] bytes = body.bytes();
            byte[] imageBytes = ImageLoader.decode(bytes);
            Util.write(file, imageBytes);
        }
    }
}
