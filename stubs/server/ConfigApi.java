// Stand-in for the app server's config endpoints (api/config/basic, api/config/version), from data/.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

/**
 * GET api/config/basic returns data/basic-config.json (the app.config.BasicConfig the app's ConfigLoader
 * applies). The files it names are served from data/ under /files/: config/vod.json (the VOD config
 * listing the video site at /vod/), live.txt and live.json (live lists) and wall.png (wallpaper).
 * GET api/config/version returns data/version.json: the current release's version, file (update.apk) and notes.
 */
public final class ConfigApi {
    public static void register(HttpServer http) {
        http.createContext("/api/config/basic", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            StubServer.send(exchange, 200, Files.readAllBytes(new File(StubServer.DATA, "basic-config.json").toPath()));
        });
        http.createContext("/api/config/version", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            StubServer.send(exchange, 200, Files.readAllBytes(new File(StubServer.DATA, "version.json").toPath()));
        });
    }
}
