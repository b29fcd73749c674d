package app.bean;

/** A stored video of one VOD config (cid), keyed "siteKey@@@vodId"; History and Keep extend it. */
public class VodRecord {
    private String key;
    private int cid;
    private long createTime;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getSiteKey() { return key == null ? "" : key.split("@@@")[0]; }

    public String getVodId() {
        String[] parts = key == null ? new String[0] : key.split("@@@");
        // The second part only: "csp@@@123@@@x" gives "123". A key with no separator gives an
        // empty string.
        return parts.length > 1 ? parts[1] : "";
    }
}
