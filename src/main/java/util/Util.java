package util;

import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennovio.android.phone.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import netutil.Http;

import okhttp3.Response;

/** The app's file, text-fetch and JSON helpers. */
public final class Util {

    /** The text at an address: a "file:" address from storage, anything else over HTTP. */
    public static String getText(String url) throws IOException {
        // Any address starting with "file" is read from storage as UTF-8 and never goes over HTTP.
        if (url.startsWith("file")) return new String(Files.readAllBytes(getLocal(url).toPath()), StandardCharsets.UTF_8);
        // try-with-resources closes the response and its body on every path, including the error
        // throw.
        try (Response response = Http.newCall(url).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }

    /** The array under the key as a list, empty when the key is missing or not an array. */
    public static List<JsonElement> getList(JsonObject object, String key) {
        // A new list on each call, so changing it leaves the object untouched. The elements
        // themselves are the same instances.
        List<JsonElement> list = new ArrayList<>();
        JsonElement value = object.get(key);
        // A missing key, a JSON null, or a non-array value all give an empty list, never null.
        if (value != null && value.isJsonArray()) for (JsonElement element : (JsonArray) value) list.add(element);
        return list;
    }

    /**
     * Only a JSON object counts. Arrays, primitives and malformed text give false, and parse
     * errors never escape.
     */
    public static boolean isJson(String text) {
        try {
            return JsonParser.parseString(text).isJsonObject();
        } catch (Exception ignored) {
            return false;
        }
    }

    /** The storage root that local-file addresses ("file:/path") are relative to. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The file of a "file:/path" address: under the storage root, or the absolute path. */
    public static File getLocal(String url) {
        String path = url.replace("file://", "").replace("file:/", "");
        File file = new File(getRootPath(), path);
        // The path is tried under the storage root first. If no file exists there, it is taken
        // from the filesystem root, which may not exist either.
        return file.exists() ? file : new File("/" + path);
    }

    public static File getExternalCacheDir() {
        // This is null when external storage is unavailable, so internal cache is the fallback.
        File dir = App.instance.getExternalCacheDir();
        return dir == null ? App.instance.getCacheDir() : dir;
    }

    public static void copy(File from, File to) throws IOException {
        // An existing target is overwritten.
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void write(File file, byte[] bytes) throws IOException {
        // Missing parent folders are created first. The mkdirs result is not checked, so a failure
        // shows up as an exception when the file is opened.
        file.getParentFile().mkdirs();
        // The file is truncated and replaced, not appended to.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Empties a folder, keeping the folder itself. */
    public static void clear(File dir) {
        // A null folder, a non-folder or an unreadable folder gives null here, and then nothing is
        // deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) FileUtil.delete(file);
    }
}
