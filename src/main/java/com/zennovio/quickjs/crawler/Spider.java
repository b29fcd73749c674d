package com.zennovio.quickjs.crawler;

import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;
import com.zennovio.android.phone.App;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.bean.Site;
import app.bean.Subtitle;
import app.model.Result;
import app.model.VideoItem;
import netutil.Http;

import okhttp3.HttpUrl;
import okhttp3.Response;

/** The client of one video site (type 1: JSON api with ac/t/pg/f/ids/wd); every call blocks. */
public class Spider {
    public final String key;
    public final String api;
    public JSObject jsObject;
    public QuickJSContext runtime;
    public ExecutorService executor;

    public Spider(String key, String api) {
        this.key = key;
        this.api = api;
    }

    public static Spider of(Site site) {
        return new Spider(site.getKey(), site.getApi());
    }

    public Result homeContent() throws IOException {
        // The home page is the bare api URL with no query parameters.
        return fetch(HttpUrl.get(api).newBuilder());
    }

    public Result categoryContent(String tid, int page, Map<String, String> extend) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(api).newBuilder().addQueryParameter("ac", "detail")
                .addQueryParameter("t", tid).addQueryParameter("pg", String.valueOf(page));
        // Filters go as one f parameter holding the map as JSON, such as {"area":"x"}; a null or
        // empty map adds none.
        if (extend != null && !extend.isEmpty()) url.addQueryParameter("f", App.instance.gson.toJson(extend));
        return fetch(url);
    }

    public Result detailContent(String id) throws IOException {
        return fetch(HttpUrl.get(api).newBuilder().addQueryParameter("ac", "detail").addQueryParameter("ids", id));
    }

    public Result searchContent(String keyword) throws IOException {
        return fetch(HttpUrl.get(api).newBuilder().addQueryParameter("ac", "detail").addQueryParameter("wd", keyword));
    }

    public Result searchContent(String keyword, int page) throws IOException {
        return fetch(HttpUrl.get(api).newBuilder().addQueryParameter("ac", "detail").addQueryParameter("wd", keyword).addQueryParameter("pg", String.valueOf(page)));
    }

    /** The play reply of an episode address {@code id} on line {@code flag}: a media file plays as it is (mode 0), a page needs a parser (mode 1). */
    public Result playerContent(String flag, String id) {
        Result result = new Result();
        result.setUrl(id);
        result.setTag(flag);
        result.setMode(isMedia(id) ? 0 : 1);
        if (id.startsWith("file://")) addSubs(result, new File(android.net.Uri.parse(id).getPath()));
        return result;
    }

    /** A local file's subtitles: the subtitle files beside it whose names start with its own. */
    private static void addSubs(Result result, File video) {
        // Strips only the last extension, so movie.mp4 gives movie and both movie.srt and
        // movie.en.srt match; a name without a dot is kept whole.
        String base = video.getName().replaceAll("\\.[^.]*$", "");
        File[] files = video.getParentFile() == null ? null : video.getParentFile().listFiles();
        // listFiles gives null when the folder can't be read, which leaves the subtitle list
        // unchanged.
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(base) && name.toLowerCase().matches(".+\\.(srt|ass|ssa|vtt)")) result.getSubs().add(new Subtitle(name, "file://" + file.getPath()));
        }
    }

    private static boolean isMedia(String url) {
        // Lowercases and drops the query string before testing the suffix.
        String path = url.toLowerCase().split("\\?")[0];
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".mkv") || path.endsWith(".flv") || path.endsWith(".mp3");
    }

    private Result fetch(HttpUrl.Builder url) throws IOException {
        // execute blocks the calling thread, and try-with-resources closes the response once the
        // body is read.
        try (Response response = Http.newCall(url.build().toString()).execute()) {
            Result result = Result.fromJson(response.body().string());
            // Each item is stamped with this spider's key, naming the site it came from.
            for (VideoItem item : result.getItems()) item.key = key;
            return result;
        }
    }
}
