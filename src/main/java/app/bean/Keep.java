/*
 * Adds a favourite's site name, title and picture to the stored record, and saves or removes it
 * through AppDatabase's keep DAO.
 */
package app.bean;

import com.zennovio.android.phone.db.AppDatabase;

/** A favourite: one video (key "siteKey@@@vodId") of one VOD config (cid). */
public class Keep extends VodRecord {
    private String siteName;
    private String vodName;
    private String vodPic;

    public Keep save() {
        // Each save refreshes createTime to the current moment.
        setCreateTime(System.currentTimeMillis());
        AppDatabase.get().keepDao().save(this);
        return this;
    }

    public void delete() {
        AppDatabase.get().keepDao().delete(getCid(), getKey());
    }

    public String getSiteName() { return siteName; }
    public void setSiteName(String siteName) { this.siteName = siteName; }
    public String getVodName() { return vodName; }
    public void setVodName(String vodName) { this.vodName = vodName; }
    public String getVodPic() { return vodPic; }
    public void setVodPic(String vodPic) { this.vodPic = vodPic; }

    @Override
    public boolean equals(Object o) {
        // Identity is the config plus the video key. String.valueOf turns a null key into "null",
        // so two null-keyed favourites compare equal instead of throwing.
        return o instanceof Keep && getCid() == ((Keep) o).getCid() && String.valueOf(getKey()).equals(String.valueOf(((Keep) o).getKey()));
    }

    @Override
    public int hashCode() {
        // Agrees with equals: key "s@@@1" with cid 2 hashes to "s@@@1".hashCode() * 31 + 2.
        return String.valueOf(getKey()).hashCode() * 31 + getCid();
    }
}
