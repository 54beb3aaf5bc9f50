// Stand-in for the Games Wallpapers app's PHP API server (the real one cannot be had here).
// Serves the app's endpoints on 127.0.0.1 from stubs/server/data (games.json, images/, thumbnails/),
// keeping view/download/set-as counts and votes in memory; for tests and the local start script.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    static class Image {
        int id, date, views, downloads, wallpaper, rating;
        String file, table, category, sub_category, collections;
    }

    static class Game {
        String name;
        List<Image> images;
    }

    static class Data {
        List<Game> games;
    }

    public final List<Boolean> votes = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<Integer, Image> byId = new HashMap<>();
    private final List<Game> games;
    private final Path dir;
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port) throws IOException {
        Path d = Paths.get("stubs/server/data");
        if (!Files.isDirectory(d) && System.getProperty("basedir") != null) {
            d = Paths.get(System.getProperty("basedir"), "stubs/server/data");
        }
        dir = d;
        try (Reader r = Files.newBufferedReader(dir.resolve("games.json"))) {
            games = gson.fromJson(r, Data.class).games;
        }
        for (Game g : games) {
            for (Image i : g.images) byId.put(i.id, i);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized int views(int id) {
        return image(id).views;
    }

    public synchronized int downloads(int id) {
        return image(id).downloads;
    }

    public synchronized int wallpapers(int id) {
        return image(id).wallpaper;
    }

    private Image image(int id) {
        Image i = byId.get(id);
        if (i == null) throw new IllegalArgumentException("unknown image id " + id);
        return i;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String json = answer(ex.getRequestMethod() + " " + path, p);
            if (json != null) {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equals("GET") && path.matches("/(images|thumbnails)/[\\w-]+\\.png")
                    && Files.isRegularFile(dir.resolve(path.substring(1)))) {
                send(ex, 200, "image/png", Files.readAllBytes(dir.resolve(path.substring(1))));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized String answer(String request, Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        Image img = id.matches("-?\\d{1,9}") ? byId.get(Integer.valueOf(id)) : null;
        switch (request) {
            case "GET /connect.php":
                return "true";
            case "GET /GetGames.php":
                List<Object> list = new ArrayList<>();
                for (Game g : games) {
                    list.add(obj("name", g.name, "thumbnail", baseUrl() + "thumbnails/" + g.images.get(0).file,
                            "count", g.images.size()));
                }
                return gson.toJson(obj("games", list));
            case "POST /GetImages_new.php":
                List<Object> images = new ArrayList<>();
                for (Game g : games) {
                    if (!g.name.equals(p.get("game"))) continue;
                    for (Image i : g.images) {
                        images.add(obj("id", i.id, "table", i.table, "category", i.category,
                                "sub_category", i.sub_category, "date", i.date, "collections", i.collections,
                                "views", i.views, "rating", i.rating, "link", baseUrl() + "images/" + i.file));
                    }
                }
                return gson.toJson(obj("images", images));
            case "GET /GetInfos.php":
                if (img == null) return gson.toJson(obj("error", true, "message", "unknown wallpaper"));
                img.views++;
                return gson.toJson(obj("error", false,
                        "result", obj("views", img.views, "downloads", img.downloads, "wallpaper", img.wallpaper)));
            case "POST /popularity.php":
                if (img != null && "1".equals(p.get("action"))) img.downloads++;
                else if (img != null && "2".equals(p.get("action"))) img.wallpaper++;
                else return gson.toJson(obj("error", true));
                return gson.toJson(obj("error", false));
            case "POST /vote.php":
                votes.add(Boolean.parseBoolean(p.get("vote")));
                return "true";
            default:
                return null;
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            m.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8),
                    e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
