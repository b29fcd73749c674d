/*
 * Stores and reads watch-history rows in the history table, identified by config id (cid) and key.
 * Writes take an app.bean.History, while reads build app.model.History objects, and both use the
 * same column names. Every read goes through query, newest createTime first, and the single lookup
 * returns the first row of that order.
 */
package com.zennovio.android.phone.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.bean.History;

/** Watch history rows, per VOD config id, newest first. */
public final class HistoryDao {
    private final AppDatabase db;

    HistoryDao(AppDatabase db) {
        this.db = db;
    }

    /**
     * Returns every history row of one config, or an empty list when it has none.
     */
    public List<app.model.History> find(int cid) {
        return query("cid = ?", new String[]{String.valueOf(cid)});
    }

    public app.model.History find(int cid, String key) {
        return AppDatabase.first(query("cid = ? AND key = ?", new String[]{String.valueOf(cid), key}));
    }

    public void save(History item) {
        ContentValues v = new ContentValues();
        v.put("key", item.getKey());
        v.put("cid", item.getCid());
        v.put("name", item.getName());
        v.put("pic", item.getPic());
        v.put("remark", item.getRemark());
        v.put("flag", item.getFlag());
        v.put("episodeUrl", item.getEpisodeUrl());
        v.put("position", item.getPosition());
        v.put("duration", item.getDuration());
        v.put("flags", item.getFlags());
        v.put("createTime", item.getCreateTime());
        // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique constraint
        // replaces it, so saving the same entry again overwrites it rather than failing.
        db.getWritableDatabase().insertWithOnConflict("history", null, v, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(int cid, String key) {
        db.getWritableDatabase().delete("history", "cid = ? AND key = ?", new String[]{String.valueOf(cid), key});
    }

    /**
     * Clears the whole history of one config at once.
     */
    public void delete(int cid) {
        db.getWritableDatabase().delete("history", "cid = ?", new String[]{String.valueOf(cid)});
    }

    private List<app.model.History> query(String where, String[] args) {
        List<app.model.History> list = new ArrayList<>();
        // The cursor is closed by try-with-resources even if a setter throws while a row is being
        // copied. Rows with the same createTime have no further sort key.
        try (Cursor c = db.getReadableDatabase().query("history", null, where, args, null, null, "createTime DESC")) {
            while (c.moveToNext()) {
                app.model.History h = new app.model.History();
                h.setKey(AppDatabase.s(c, "key"));
                h.setCid((int) AppDatabase.n(c, "cid"));
                h.setName(AppDatabase.s(c, "name"));
                h.setPic(AppDatabase.s(c, "pic"));
                h.setRemark(AppDatabase.s(c, "remark"));
                h.setFlag(AppDatabase.s(c, "flag"));
                h.setEpisodeUrl(AppDatabase.s(c, "episodeUrl"));
                h.setPosition(AppDatabase.n(c, "position"));
                h.setDuration(AppDatabase.n(c, "duration"));
                h.setFlags(AppDatabase.s(c, "flags"));
                h.setCreateTime(AppDatabase.n(c, "createTime"));
                list.add(h);
            }
        }
        return list;
    }
}
