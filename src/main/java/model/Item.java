/*
 * Maps a video record from a site's JSON reply onto fields through Gson's vod_* names. Every
 * getter passes its field through one helper, so callers get trimmed text, and an empty string
 * where the reply left the field out or set it to null.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** A video of a site's list or detail reply; {@link #key} is the key of the site it came from. */
public class Item {
    /**
     * Transient, so Gson neither reads nor writes it; it stays null until code outside the parse
     * sets it.
     */
    public transient String key;
    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    @SerializedName("vod_year")
    private String vodYear;
    @SerializedName("vod_area")
    private String vodArea;
    @SerializedName("vod_director")
    private String vodDirector;
    @SerializedName("vod_content")
    private String vodContent;
    @SerializedName("vod_play_from")
    private String vodPlayFrom;
    @SerializedName("vod_play_url")
    private String vodPlayUrl;

    /**
     * Null becomes "" and surrounding whitespace is dropped, so " 2021 " gives "2021".
     */
    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    public String getVodId() {
        return text(vodId);
    }

    public String getVodName() {
        return text(vodName);
    }

    public String getVodPic() {
        return text(vodPic);
    }

    public String getVodRemarks() {
        return text(vodRemarks);
    }

    public String getVodYear() {
        return text(vodYear);
    }

    public String getVodArea() {
        return text(vodArea);
    }

    public String getVodDirector() {
        return text(vodDirector);
    }

    public String getVodContent() {
        return text(vodContent);
    }

    public String getVodPlayFrom() {
        return text(vodPlayFrom);
    }

    /** Per line "$$$"-separated, episodes "#"-separated, each "name$url". */
    public String getVodPlayUrl() {
        return text(vodPlayUrl);
    }
}
