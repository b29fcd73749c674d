/*
 * Builds paths for files the app keeps in its private storage, measures and deletes folder trees,
 * formats byte counts for display, and turns a picked address into a readable file path.
 * getDirectorySize and delete both walk a tree depth-first. A folder's size is the sum of its
 * files, and a folder is emptied before it is itself deleted.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zennovio.android.phone.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** The app's file helpers. */
public final class FileUtil {

    /** A downloaded image of the basic config, by number (888 player background, 999 start-up). */
    public static File getImageFile(int number) {
        return new File(App.instance.getFilesDir(), "image/" + number);
    }

    public static File getWall(int number) {
        return new File(App.instance.getFilesDir(), "wallpaper_" + number);
    }

    public static File getCacheDir() {
        return App.instance.getCacheDir();
    }

    /**
     * A null or missing file counts as 0. A folder whose listFiles returns null adds nothing to
     * the total.
     */
    public static long getDirectorySize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File child : files) size += getDirectorySize(child);
        return size;
    }

    public static String byteCountToDisplaySize(long size) {
        if (size <= 0) return "0 KB";
        String[] units = {"bytes", "KB", "MB", "GB"};
        // group is the power of 1024 below size, capped at GB. For 5000 bytes,
        // log10(5000)/log10(1024) ≈ 1.23 gives group 1, so the text is "4.9 KB". For 500 bytes,
        // group 0 gives "500.0 bytes".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return String.format(Locale.getDefault(), "%.1f %s", size / Math.pow(1024, group), units[group]);
    }

    public static void delete(File file) {
        if (file == null) return;
        // listFiles is null for a plain file, so the recursion stops there. A folder's own delete
        // can only succeed after its children are gone, and every delete result is ignored.
        File[] files = file.listFiles();
        if (files != null) for (File child : files) delete(child);
        file.delete();
    }

    public static String getPath(Context context, Uri uri) {
        // A file: address already carries its path.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Asks the content provider for the DATA column. A failing query, an empty cursor or a
        // null value falls through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        // Copies the content into the cache under a name taken from the address's hash, so picking
        // the same address again overwrites the same file. If the copy fails, the address's own
        // path is returned instead.
        File copy = new File(context.getCacheDir(), "pick_" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            return uri.getPath();
        }
        return copy.getAbsolutePath();
    }
}
