// Part of the stand-in for the app's backend (see SapiServer): the paths of downloads and updates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A user's game downloads (seed "downloads": {id, userId, gameId, taskId, time, installed}), the
 * games' download and install counts, and the download log (seed "homeLogs"). The update check
 * (/game/api/appVer/getNewVersion) is HomeRoutes'. The seed's files are served here with byte
 * ranges, as a file host serves them (see {@link #serveFilesWithRanges}).
 */
final class DownloadRoutes {

    private DownloadRoutes() {
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    static void register(SapiServer s) {
        serveFilesWithRanges(s);

        // SAPI.getAddDownload(GameDownloadAddRequest{gameId, taskId}) -> Boolean: a user started a
        // download. One record per user and game (a new task replaces the task id); each download
        // counts on the game.
        s.route("/game/api/download/download", call -> {
            JsonObject user = call.user();
            String gameId = call.str("gameId");
            if (gameId == null) {
                throw ApiException.bad("缺少游戏id");
            }
            Store store = call.store();
            JsonObject game = store.require("games", gameId, "游戏不存在");
            JsonObject record = record(store, Store.str(user, "id"), gameId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", store.nextId("dl"));
                record.addProperty("userId", Store.str(user, "id"));
                record.addProperty("gameId", gameId);
                record.addProperty("installed", false);
                store.list("downloads").add(record);
            }
            record.addProperty("taskId", call.str("taskId"));
            record.addProperty("deviceId", call.str("deviceId"));
            record.addProperty("time", store.now());
            game.addProperty("downloads", Store.integer(game, "downloads", 0) + 1);
            return true;
        });

        // SAPI.getDeleteDownload(String gameId) -> Boolean: the user deleted the game's download;
        // false when the user had no record of it.
        s.route("/game/api/download/delete", call -> {
            String userId = Store.str(call.user(), "id");
            String gameId = call.bodyString();
            boolean removed = false;
            for (Iterator<JsonElement> it = call.store().list("downloads").iterator(); it.hasNext(); ) {
                JsonObject d = it.next().getAsJsonObject();
                if (userId.equals(Store.str(d, "userId")) && gameId.equals(Store.str(d, "gameId"))) {
                    it.remove();
                    removed = true;
                }
            }
            return removed;
        });

        // SAPI.getInstall(String gameId) -> Boolean: the downloaded game was installed. The user's
        // record is marked (made when the download was not recorded); a first install counts on
        // the game.
        s.route("/game/api/download/install", call -> {
            JsonObject user = call.user();
            Store store = call.store();
            String gameId = call.bodyString();
            JsonObject game = store.require("games", gameId, "游戏不存在");
            JsonObject record = record(store, Store.str(user, "id"), gameId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", store.nextId("dl"));
                record.addProperty("userId", Store.str(user, "id"));
                record.addProperty("gameId", gameId);
                record.addProperty("time", store.now());
                store.list("downloads").add(record);
            }
            if (!Store.bool(record, "installed", false)) {
                record.addProperty("installed", true);
                record.addProperty("installTime", store.now());
                game.addProperty("installs", Store.integer(game, "installs", 0) + 1);
            }
            return true;
        });

        // SAPI.saveHomeLog(HomeSaveHomeLog{targetId, modelType}) -> String: a logged click (the
        // download button logs the game with the module it was opened from); answers the log id.
        s.route("game/api/home/saveHomeLog", call -> {
            JsonObject user = call.userOrNull();
            String targetId = call.str("targetId");
            if (targetId == null) {
                throw ApiException.bad("缺少目标id");
            }
            Store store = call.store();
            JsonObject log = new JsonObject();
            log.addProperty("id", store.nextId("log"));
            log.addProperty("targetId", targetId);
            log.addProperty("modelType", call.str("modelType"));
            log.addProperty("userId", user == null ? null : Store.str(user, "id"));
            log.addProperty("deviceId", call.str("deviceId"));
            log.addProperty("time", store.now());
            store.list("homeLogs").add(log);
            return Store.str(log, "id");
        });
    }

    /** The user's download record of the game, or null. */
    private static JsonObject record(Store store, String userId, String gameId) {
        JsonArray downloads = store.list("downloads");
        for (JsonObject d : Store.objects(downloads)) {
            if (userId.equals(Store.str(d, "userId")) && gameId.equals(Store.str(d, "gameId"))) {
                return d;
            }
        }
        return null;
    }

    /**
     * GET/HEAD /files/NAME as SapiServer serves it, plus byte ranges ("Range: bytes=A-B" answers 206
     * with Content-Range, an unsatisfiable range 416). Aria downloads in blocks only from a host that
     * takes ranges; from one that does not (SapiServer's own "/" context) it writes through a buffer
     * that it checks before closing, so a small download fails at random. The handler is a context
     * more specific than SapiServer's "/", on SapiServer's HttpServer (a private field). A file whose
 * spec has "bytesPerSecond" comes at that speed (a slow line, which a test may set).
     */
    private static void serveFilesWithRanges(SapiServer s) {
        HttpServer http;
        try {
            Field f = SapiServer.class.getDeclaredField("server");
            f.setAccessible(true);
            http = (HttpServer) f.get(s);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SapiServer has no HttpServer field 'server'", e);
        }
        http.createContext("/files/", ex -> {
            try {
                String method = ex.getRequestMethod();
                if (!"GET".equals(method) && !"HEAD".equals(method)) {
                    send(ex, 405, "text/plain; charset=utf-8", "GET only".getBytes(StandardCharsets.UTF_8), false);
                    return;
                }
                String path = SapiServer.normalize(ex.getRequestURI().getPath());
                String name = path.substring("/files/".length());
                Store.Content[] found = new Store.Content[1];
                int[] rate = new int[1];
                s.locked(() -> {
                    found[0] = s.store().file(name);
                    JsonElement spec = s.store().obj("files").get(name);
                    rate[0] = spec != null && spec.isJsonObject() ? Store.integer(spec.getAsJsonObject(), "bytesPerSecond", 0) : 0;
                });
                Store.Content content = found[0];
                if (content == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + path).getBytes(StandardCharsets.UTF_8), false);
                    return;
                }
                byte[] bytes = content.bytes;
                boolean head = "HEAD".equals(method);
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
                String range = ex.getRequestHeaders().getFirst("Range");
                Matcher m = range == null ? null : RANGE.matcher(range.trim());
                if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    send(ex, 200, content.type, bytes, head, rate[0]);
                    return;
                }
                long from;
                long to;
                if (m.group(1).isEmpty()) {
                    // the last N bytes
                    from = Math.max(0, bytes.length - Long.parseLong(m.group(2)));
                    to = bytes.length - 1;
                } else {
                    from = Long.parseLong(m.group(1));
                    to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
                }
                if (from >= bytes.length || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    send(ex, 416, "text/plain; charset=utf-8", new byte[0], head);
                    return;
                }
                byte[] part = new byte[(int) (to - from + 1)];
                System.arraycopy(bytes, (int) from, part, 0, part.length);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                send(ex, 206, content.type, part, head, rate[0]);
            } finally {
                ex.close();
            }
        });
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, boolean head) throws IOException {
        send(ex, status, type, bytes, head, 0);
    }

    /** bytesPerSecond > 0: a slow line (a file spec's "bytesPerSecond"), a tenth of it every 100 ms. */
    private static void send(HttpExchange ex, int status, String type, byte[] bytes, boolean head, int bytesPerSecond)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                int step = bytesPerSecond > 0 ? Math.max(1, bytesPerSecond / 10) : bytes.length;
                for (int from = 0; from < bytes.length; from += step) {
                    out.write(bytes, from, Math.min(step, bytes.length - from));
                    out.flush();
                    if (bytesPerSecond > 0 && from + step < bytes.length) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new IOException("interrupted", e);
                        }
                    }
                }
            }
        }
    }
}
