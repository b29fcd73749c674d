package com.zennovio.android.phone.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennovio.android.phone.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's database: config rows (VOD configs, live sources, wallpapers), watch history and
 * favourites. A plain SQLiteOpenHelper; every query goes through the DAOs with bound arguments.
 */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "app.db";
    private static volatile AppDatabase instance;

    private final HistoryDao historyDao = new HistoryDao(this);
    private final KeepDao keepDao = new KeepDao(this);
    private final ConfigDao configDao = new ConfigDao(this);
    private final SiteDao siteDao = new SiteDao(this);

    private AppDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    public static AppDatabase get() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) instance = new AppDatabase(App.instance);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE config (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, url TEXT NOT NULL,"
                + " name TEXT, home TEXT, json TEXT, time INTEGER NOT NULL DEFAULT 0, UNIQUE(url, type))");
        db.execSQL("CREATE TABLE history (key TEXT NOT NULL, cid INTEGER NOT NULL, name TEXT, pic TEXT, remark TEXT,"
                + " flag TEXT, episodeUrl TEXT, position INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0,"
                + " flags TEXT, createTime INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(key, cid))");
        db.execSQL("CREATE TABLE keep (key TEXT NOT NULL, cid INTEGER NOT NULL, siteName TEXT, vodName TEXT, vodPic TEXT,"
                + " createTime INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(key, cid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public HistoryDao historyDao() {
        return historyDao;
    }

    public KeepDao keepDao() {
        return keepDao;
    }

    /** The config table looked up by row id. */
    public ConfigDao configDao() {
        return configDao;
    }

    /** The same config table looked up by type (0 VOD, 1 live, 2 wallpaper). */
    public SiteDao siteDao() {
        return siteDao;
    }

    /** The backup copy of the database, in the app's external files folder. */
    public static File getFile() {
        File dir = App.instance.getExternalFilesDir(null);
        return new File(dir == null ? App.instance.getFilesDir() : dir, NAME + ".bak");
    }

    /** The time of the last backup, or "" when there is none. */
    public static String getDate() {
        File file = getFile();
        return file.exists() ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified())) : "";
    }

    /** Copies the database to the backup file. */
    public static void backup() throws IOException {
        get().close();
        copy(App.instance.getDatabasePath(NAME), getFile());
    }

    /** Puts the backup file back in place of the database. */
    public static void restore() throws IOException {
        get().close();
        copy(getFile(), App.instance.getDatabasePath(NAME));
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.exists()) throw new IOException("no file: " + from);
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
