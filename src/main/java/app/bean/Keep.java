package app.bean;

import com.zennovio.android.phone.db.AppDatabase;

/** A favourite: one video (key "siteKey@@@vodId") of one VOD config (cid). */
public class Keep {
    private String key;
    private int cid;
    private String siteName;
    private String vodName;
    private String vodPic;
    private long createTime;

    public Keep save() {
        createTime = System.currentTimeMillis();
        AppDatabase.get().keepDao().save(this);
        return this;
    }

    public void delete() {
        AppDatabase.get().keepDao().delete(cid, key);
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public String getSiteName() { return siteName; }
    public void setSiteName(String siteName) { this.siteName = siteName; }
    public String getVodName() { return vodName; }
    public void setVodName(String vodName) { this.vodName = vodName; }
    public String getVodPic() { return vodPic; }
    public void setVodPic(String vodPic) { this.vodPic = vodPic; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getSiteKey() { return key == null ? "" : key.split("@@@")[0]; }

    public String getVodId() {
        String[] parts = key == null ? new String[0] : key.split("@@@");
        return parts.length > 1 ? parts[1] : "";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Keep && cid == ((Keep) o).cid && String.valueOf(key).equals(String.valueOf(((Keep) o).key));
    }

    @Override
    public int hashCode() {
        return String.valueOf(key).hashCode() * 31 + cid;
    }
}
