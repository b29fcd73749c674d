/*
 * Stores and reads favourite rows in the keep table, identified by config id (cid) and key. Unlike
 * the history lookups, findAll spans every config. deleteAll passes no where clause, so it empties
 * the table for all configs at once.
 */
package com.zennovio.android.phone.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.bean.Keep;

/** Favourite rows, newest first. */
public final class KeepDao {
    private final AppDatabase db;

    KeepDao(AppDatabase db) {
        this.db = db;
    }

    public List<Keep> findAll() {
        return query(null, null);
    }

    public Keep find(int cid, String key) {
        return AppDatabase.first(query("cid = ? AND key = ?", new String[]{String.valueOf(cid), key}));
    }

    public void save(Keep item) {
        ContentValues v = new ContentValues();
        v.put("key", item.getKey());
        v.put("cid", item.getCid());
        v.put("siteName", item.getSiteName());
        v.put("vodName", item.getVodName());
        v.put("vodPic", item.getVodPic());
        v.put("createTime", item.getCreateTime());
        // With CONFLICT_REPLACE, keeping an item that clashes on a unique constraint replaces the
        // old row, so the new createTime decides where it sorts.
        db.getWritableDatabase().insertWithOnConflict("keep", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(int cid, String key) {
        db.getWritableDatabase().delete("keep", "cid = ? AND key = ?", new String[]{String.valueOf(cid), key});
    }

    public void deleteAll() {
        db.getWritableDatabase().delete("keep", null, null);
    }

    private List<Keep> query(String where, String[] args) {
        List<Keep> list = new ArrayList<>();
        // Sorting by createTime descending puts the newest favourite first. Each row is copied
        // into a new Keep before the cursor closes.
        try (Cursor c = db.getReadableDatabase().query("keep", null, where, args, null, null, "createTime DESC")) {
            while (c.moveToNext()) {
                Keep k = new Keep();
                k.setKey(AppDatabase.s(c, "key"));
                k.setCid((int) AppDatabase.n(c, "cid"));
                k.setSiteName(AppDatabase.s(c, "siteName"));
                k.setVodName(AppDatabase.s(c, "vodName"));
                k.setVodPic(AppDatabase.s(c, "vodPic"));
                k.setCreateTime(AppDatabase.n(c, "createTime"));
                list.add(k);
            }
        }
        return list;
    }
}
