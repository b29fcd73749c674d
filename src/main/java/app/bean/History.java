package app.bean;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.db.AppDatabase;

import java.util.List;

/** A watch-history record of one video in one VOD config (cid); app.model.History is the same row. */
public class History {
    private String key;
    private int cid;
    private String name;
    private String pic;
    private String remark;
    private String flag;
    private String episodeUrl;
    private long position;
    private long duration;
    private String flags;
    private long createTime;

    public History save() {
        createTime = System.currentTimeMillis();
        AppDatabase.get().getHistoryDao().save(this);
        return this;
    }

    public void delete() {
        AppDatabase.get().getHistoryDao().delete(cid, key);
    }

    public void putFlags(List<?> list) {
        flags = App.instance.gson.toJson(list);
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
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
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }

    /** Site key and video id, as kept in the key "siteKey@@@vodId". */
    public String getSiteKey() { return key == null ? "" : key.split("@@@")[0]; }

    public String getVodId() {
        String[] parts = key == null ? new String[0] : key.split("@@@");
        return parts.length > 1 ? parts[1] : "";
    }
}
