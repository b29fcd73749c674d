package com.zennovio.android.phone.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.bean.Config;
import m8.Site;

/** Config rows by id: every VOD config, live source and wallpaper address the user has loaded. */
public final class ConfigDao {
    private final AppDatabase db;

    ConfigDao(AppDatabase db) {
        this.db = db;
    }

    public Config find(int id) {
        List<Config> list = query("id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public Config find(String url, int type) {
        List<Config> list = query("url = ? AND type = ?", new String[]{url, String.valueOf(type)});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Config> findAll() {
        return query(null, null);
    }

    /** Rows of one type, newest first. */
    public List<Config> findAll(int type) {
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    /** Inserts or updates the row of the site's url and type, and gives the site its id. */
    public void save(Site site) {
        ContentValues values = new ContentValues();
        values.put("type", site.getType());
        values.put("url", site.getUrl());
        values.put("name", site.getName());
        values.put("home", site.getHome());
        values.put("json", site.getJson());
        values.put("time", site.getTime());
        SQLiteDatabase w = db.getWritableDatabase();
        Config old = find(site.getUrl(), site.getType());
        if (old == null) site.setId((int) w.insert("config", null, values));
        else {
            w.update("config", values, "id = ?", new String[]{String.valueOf(old.getId())});
            site.setId(old.getId());
        }
    }

    public void delete(int id) {
        db.getWritableDatabase().delete("config", "id = ?", new String[]{String.valueOf(id)});
    }

    public void delete(String url, int type) {
        db.getWritableDatabase().delete("config", "url = ? AND type = ?", new String[]{url, String.valueOf(type)});
    }

    List<Config> query(String where, String[] args) {
        List<Config> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("config", null, where, args, null, null, "time DESC, id DESC")) {
            while (c.moveToNext()) {
                Config config = new Config();
                config.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                config.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                config.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                config.setName(c.getString(c.getColumnIndexOrThrow("name")));
                config.setHome(c.getString(c.getColumnIndexOrThrow("home")));
                config.setJson(c.getString(c.getColumnIndexOrThrow("json")));
                config.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                list.add(config);
            }
        }
        return list;
    }
}
