package com.zennovio.android.phone.db;

import java.util.List;

import m8.Site;

/** The config table as the loaders see it: the current row of a type, deletion by url. */
public final class SiteDao {
    private final AppDatabase db;

    SiteDao(AppDatabase db) {
        this.db = db;
    }

    /** The most recently used row of the type (0 VOD, 1 live, 2 wallpaper), or null. */
    public Site find(int type) {
        List<? extends Site> list = db.configDao().findAll(type);
        return list.isEmpty() ? null : list.get(0);
    }

    public void delete(String url) {
        db.getWritableDatabase().delete("config", "url = ?", new String[]{url});
    }
}
