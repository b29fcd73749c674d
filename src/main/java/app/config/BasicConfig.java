/*
 * Gson maps the basic-config reply into nested holders: a code and msg, then data with settings,
 * named urls, parse addresses and a banner. The Data getters replace missing lists and settings
 * with empty ones, so callers can chain calls without null checks. The Settings values keep the
 * reply's raw strings, and none are parsed here.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The server's basic config (GET api/config/basic); setting names are their Hawk keys. */
public class BasicConfig {
    /**
     * 0 when the reply has no code.
     */
    private int code;
    private String msg;
    private Data data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    /**
     * Null when the reply has no data object, unlike the getters below, which never return null.
     */
    public Data getData() { return data; }

    public static class Data {
        private Settings settings;
        private List<Url> urls;
        /**
         * Maps the JSON key "api_parse" onto this list.
         */
        @SerializedName("api_parse") private List<ApiParse> apiParses;
        private String banner;

        /**
         * When absent, a new Settings is made on each call, so every string getter returns null
         * and getDefaultIndex returns 0; changes to it are lost.
         */
        public Settings getSettings() { return settings == null ? new Settings() : settings; }
        /**
         * Returns a fresh empty list when "urls" is absent, so anything added to it is not stored.
         */
        public List<Url> getUrls() { return urls == null ? new ArrayList<>() : urls; }
        /**
         * Same rule as getUrls, for "api_parse".
         */
        public List<ApiParse> getApiParses() { return apiParses == null ? new ArrayList<>() : apiParses; }
        /**
         * May be null; unlike the other getters, it has no default.
         */
        public String getBanner() { return banner; }

        /**
         * A named address; both parts may be null if the reply leaves them out.
         */
        public static class Url {
            private String name;
            private String url;

            public String getName() { return name; }
            public String getUrl() { return url; }
        }

        /**
         * Has the same shape as Url but is filled from "api_parse".
         */
        public static class ApiParse {
            private String name;
            private String url;

            public String getName() { return name; }
            public String getUrl() { return url; }
        }

        /**
         * Each SerializedName ties a field to the reply's snake_case key; a key missing from the
         * reply leaves its field null.
         */
        public static class Settings {
            @SerializedName("other_bg_img_api") private String bgImgApi;
            @SerializedName("other_live_list_api") private String liveListApi;
            @SerializedName("other_epginfo_api") private String epgInfoApi;
            @SerializedName("operate_mode") private String operateMode;
            @SerializedName("operate_login_mode") private String operateLoginMode;
            @SerializedName("operate_reg_gift_money") private String regGiftMoney;
            @SerializedName("operate_reg_gift_vip") private String regGiftVip;
            @SerializedName("pay_collection_platform") private String payCollectionPlatform;
            @SerializedName("picture_service_url") private String serviceUrl;
            @SerializedName("pay_qrcode_rule") private String payQrcodeRule;
            @SerializedName("pay_type_list") private String payTypeList;
            @SerializedName("other_hot_search_list") private String hotSearchList;
            @SerializedName("other_resource_blocking") private String resourceBlocking;
            @SerializedName("other_class_blocking") private String classBlocking;
            @SerializedName("other_vodapi_blocking") private String vodapiBlocking;
            @SerializedName("other_rename_play_source") private String renamePlaySource;
            @SerializedName("other_video_detail_key") private String videoDetailKey;
            @SerializedName("picture_horizontal_startup_img") private String horizontalStartupImg;
            @SerializedName("picture_customer_service") private String customerService;
            @SerializedName("picture_logo_img") private String logoImg;
            @SerializedName("county_key") private String countyKey;
            @SerializedName("qq_group_key") private String qqGroupKey;
            @SerializedName("picture_vertical_ad_img") private String verticalAdImg;
            @SerializedName("picture_bg_player_img") private String bgPlayerImg;
            @SerializedName("picture_vertical_startup_img") private String verticalStartupImg;
            /**
             * The only numeric setting; it stays 0 when absent.
             */
            @SerializedName("default_index") private int defaultIndex;

            public String getBgImgApi() { return bgImgApi; }
            public String getLiveListApi() { return liveListApi; }
            public String getEpgInfoApi() { return epgInfoApi; }
            public String getOperateMode() { return operateMode; }
            public String getOperateLoginMode() { return operateLoginMode; }
            public String getRegGiftMoney() { return regGiftMoney; }
            public String getRegGiftVip() { return regGiftVip; }
            public String getPayCollectionPlatform() { return payCollectionPlatform; }
            public String getServiceUrl() { return serviceUrl; }
            public String getPayQrcodeRule() { return payQrcodeRule; }
            public String getPayTypeList() { return payTypeList; }
            public String getHotSearchList() { return hotSearchList; }
            public String getResourceBlocking() { return resourceBlocking; }
            public String getClassBlocking() { return classBlocking; }
            public String getVodapiBlocking() { return vodapiBlocking; }
            public String getRenamePlaySource() { return renamePlaySource; }
            public String getVideoDetailKey() { return videoDetailKey; }
            public String getHorizontalStartupImg() { return horizontalStartupImg; }
            public String getCustomerService() { return customerService; }
            public String getLogoImg() { return logoImg; }
            public String getCountyKey() { return countyKey; }
            public String getQqGroupKey() { return qqGroupKey; }
            public String getVerticalAdImg() { return verticalAdImg; }
            public String getBgPlayerImg() { return bgPlayerImg; }
            public String getVerticalStartupImg() { return verticalStartupImg; }
            /**
             * Returns 0 both when the reply sets 0 and when it leaves the key out, and callers
             * cannot tell the two apart.
             */
            public int getDefaultIndex() { return defaultIndex; }
        }
    }
}
