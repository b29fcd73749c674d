/*
 * Opens the app's SQLite database as a version-1 SQLiteOpenHelper that creates three tables on
 * first open, and hands out DAOs bound to this helper. get returns a shared instance, which is
 * replaced when the application object changes. backup and restore close the helper and copy the
 * whole database file to or from a .bak file in app storage. Package-visible cursor helpers read a
 * column by name and take a list's first item.
 */
package com.zennovio.android.phone.db;

import android.content.Context;
import android.database.Cursor;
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
import java.util.List;
import java.util.Locale;

/** The app's database (configs, history, favourites): a plain SQLiteOpenHelper with bound-argument DAOs. */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "app.db";
    private static volatile AppDatabase instance;

    private final HistoryDao historyDao = new HistoryDao(this);
    private final KeepDao keepDao = new KeepDao(this);
    private final ConfigDao configDao = new ConfigDao(this);
    private final SiteDao siteDao = new SiteDao(this);
    /** The application it was opened for: a new application (as each test starts) opens its own. */
    private final App app = App.instance;

    private AppDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    public static AppDatabase get() {
        // The unsynchronized test keeps the common path lock-free, and the repeat inside the lock
        // stops two threads from both building a helper.
        if (instance == null || instance.app != App.instance) {
            synchronized (AppDatabase.class) {
                if (instance == null || instance.app != App.instance) instance = new AppDatabase(App.instance);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(url, type) lets one address be stored once per config type.
        db.execSQL("CREATE TABLE config (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, url TEXT NOT NULL,"
                + " name TEXT, home TEXT, json TEXT, time INTEGER NOT NULL DEFAULT 0, UNIQUE(url, type))");
        // History and keep rows are keyed by (key, cid), giving one row per item per config id.
        db.execSQL("CREATE TABLE history (key TEXT NOT NULL, cid INTEGER NOT NULL, name TEXT, pic TEXT, remark TEXT,"
                + " flag TEXT, episodeUrl TEXT, position INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0,"
                + " flags TEXT, createTime INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(key, cid))");
        db.execSQL("CREATE TABLE keep (key TEXT NOT NULL, cid INTEGER NOT NULL, siteName TEXT, vodName TEXT, vodPic TEXT,"
                + " createTime INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(key, cid))");
    }

    /**
     * The schema is at version 1, so nothing runs here.
     */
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

    public ConfigDao configDao() {
        return configDao;
    }

    public SiteDao siteDao() {
        return siteDao;
    }

    public static File getFile() {
        File dir = App.instance.getExternalFilesDir(null);
        // External app storage is preferred; when it is unavailable the backup goes to internal
        // files.
        return new File(dir == null ? App.instance.getFilesDir() : dir, NAME + ".bak");
    }

    public static String getDate() {
        File file = getFile();
        // An empty string means no backup exists.
        return file.exists() ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified())) : "";
    }

    /**
     * Closing first ends open connections before the file is read or replaced; the helper reopens
     * the database on its next use.
     */
    public static void backup() throws IOException {
        get().close();
        copy(App.instance.getDatabasePath(NAME), getFile());
    }

    public static void restore() throws IOException {
        get().close();
        copy(getFile(), App.instance.getDatabasePath(NAME));
    }

    static String s(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    static long n(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static void copy(File from, File to) throws IOException {
        // A missing source throws, so restoring without a backup fails before the live database
        // file is touched.
        if (!from.exists()) throw new IOException("no file: " + from);
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
