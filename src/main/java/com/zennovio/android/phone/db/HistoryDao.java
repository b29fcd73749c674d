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

    public List<app.model.History> find(int cid) {
        return query("cid = ?", new String[]{String.valueOf(cid)});
    }

    public app.model.History find(int cid, String key) {
        List<app.model.History> list = query("cid = ? AND key = ?", new String[]{String.valueOf(cid), key});
        return list.isEmpty() ? null : list.get(0);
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
        db.getWritableDatabase().insertWithOnConflict("history", null, v, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(int cid, String key) {
        db.getWritableDatabase().delete("history", "cid = ? AND key = ?", new String[]{String.valueOf(cid), key});
    }

    public void delete(int cid) {
        db.getWritableDatabase().delete("history", "cid = ?", new String[]{String.valueOf(cid)});
    }

    private List<app.model.History> query(String where, String[] args) {
        List<app.model.History> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("history", null, where, args, null, null, "createTime DESC")) {
            while (c.moveToNext()) {
                app.model.History h = new app.model.History();
                h.setKey(c.getString(c.getColumnIndexOrThrow("key")));
                h.setCid(c.getInt(c.getColumnIndexOrThrow("cid")));
                h.setName(c.getString(c.getColumnIndexOrThrow("name")));
                h.setPic(c.getString(c.getColumnIndexOrThrow("pic")));
                h.setRemark(c.getString(c.getColumnIndexOrThrow("remark")));
                h.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
                h.setEpisodeUrl(c.getString(c.getColumnIndexOrThrow("episodeUrl")));
                h.setPosition(c.getLong(c.getColumnIndexOrThrow("position")));
                h.setDuration(c.getLong(c.getColumnIndexOrThrow("duration")));
                h.setFlags(c.getString(c.getColumnIndexOrThrow("flags")));
                h.setCreateTime(c.getLong(c.getColumnIndexOrThrow("createTime")));
                list.add(h);
            }
        }
        return list;
    }
}
