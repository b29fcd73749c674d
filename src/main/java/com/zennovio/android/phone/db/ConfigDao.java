/*
 * Reads and writes rows of the config table through the AppDatabase helper. Every read goes
 * through query, which orders rows by time and then id, both descending, so each single-row lookup
 * hands AppDatabase.first the most recent match. save keys a row by url and type together. It
 * looks up an existing row, then either inserts a new one or updates that row in place, and writes
 * the row id back onto the Site.
 */
package com.zennovio.android.phone.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.bean.Config;
import app.config.Site;

/** Config rows by id: every VOD config, live source and wallpaper address the user has loaded. */
public final class ConfigDao {
    private final AppDatabase db;

    ConfigDao(AppDatabase db) {
        this.db = db;
    }

    public Config find(int id) {
        return AppDatabase.first(query("id = ?", new String[]{String.valueOf(id)}));
    }

    public Config find(String url, int type) {
        return AppDatabase.first(query("url = ? AND type = ?", new String[]{url, String.valueOf(type)}));
    }

    public List<Config> findAll() {
        return query(null, null);
    }

    public List<Config> findAll(int type) {
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    public void save(Site site) {
        ContentValues values = new ContentValues();
        values.put("type", site.getType());
        values.put("url", site.getUrl());
        values.put("name", site.getName());
        values.put("home", site.getHome());
        values.put("json", site.getJson());
        values.put("time", site.getTime());
        SQLiteDatabase w = db.getWritableDatabase();
        // The lookup comes before the write, so saving the same url and type twice keeps one row
        // and reuses its id instead of adding a second row.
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
        // Rows with equal time fall back to the higher id first. For example, ids 4 and 9 both at
        // time 100 come back as 9, then 4. The cursor is closed by try-with-resources even if a
        // setter throws.
        try (Cursor c = db.getReadableDatabase().query("config", null, where, args, null, null, "time DESC, id DESC")) {
            while (c.moveToNext()) {
                Config config = new Config();
                config.setId((int) AppDatabase.n(c, "id"));
                config.setType((int) AppDatabase.n(c, "type"));
                config.setUrl(AppDatabase.s(c, "url"));
                config.setName(AppDatabase.s(c, "name"));
                config.setHome(AppDatabase.s(c, "home"));
                config.setJson(AppDatabase.s(c, "json"));
                config.setTime(AppDatabase.n(c, "time"));
                list.add(config);
            }
        }
        return list;
    }
}
