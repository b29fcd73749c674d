package com.zennovio.android.phone.db;

import app.config.Site;

/** The config table as the loaders see it: the current row of a type, deletion by url. */
public final class SiteDao {
    private final AppDatabase db;

    SiteDao(AppDatabase db) {
        this.db = db;
    }

    /**
     * The first row configDao lists for this type.
     */
    public Site find(int type) {
        return AppDatabase.first(db.configDao().findAll(type));
    }

    /**
     * Deletes every config row with this url, whatever its type.
     */
    public void delete(String url) {
        db.getWritableDatabase().delete("config", "url = ?", new String[]{url});
    }
}
