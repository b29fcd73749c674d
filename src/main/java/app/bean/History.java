/*
 * Adds a video's watch state to the stored record: name, picture, remark, current line, episode
 * address, position, duration and the serialized line list. The record is written or removed
 * through AppDatabase's history DAO.
 */
package app.bean;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.db.AppDatabase;

import java.util.List;

/** A watch-history record of one video in one VOD config (cid); app.model.History is the same row. */
public class History extends VodRecord {
    private String name;
    private String pic;
    private String remark;
    private String flag;
    private String episodeUrl;
    private long position;
    private long duration;
    private String flags;

    public History save() {
        // Stamps createTime on every save, so it holds the latest write rather than the first one.
        setCreateTime(System.currentTimeMillis());
        AppDatabase.get().getHistoryDao().save(this);
        // Returns itself so that a save can be chained after the setters.
        return this;
    }

    public void delete() {
        // Deletes by cid and key, not by this object, so any stored row for the same config and
        // video is removed.
        AppDatabase.get().getHistoryDao().delete(getCid(), getKey());
    }

    public void putFlags(List<?> list) {
        // Stores the list as JSON text in flags using the app's shared Gson. setFlags takes text
        // that is already serialized.
        flags = App.instance.gson.toJson(list);
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
    public String getEpisodeUrl() { return episodeUrl; }
    public void setEpisodeUrl(String episodeUrl) { this.episodeUrl = episodeUrl; }
    public long getPosition() { return position; }
    public void setPosition(long position) { this.position = position; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public String getFlags() { return flags; }
    public void setFlags(String flags) { this.flags = flags; }
}
