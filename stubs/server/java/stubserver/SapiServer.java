// Stand-in for the app's backend (the server behind SAPI.BASE_URL), which cannot be had here. It
// answers only the paths that the app's jobs call, from state seeded by stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small HTTP server on 127.0.0.1 (a free port) that plays the app's backend. Every API path is a
 * POST whose JSON body is one of the app's request beans; every answer is the envelope the app's
 * BaseResBean reads: {"code":200,"msg":"success","data":...}. A failure keeps HTTP 200 and carries
 * its own code (401 when the "token" header is missing or unknown on a path that needs a user) and
 * a msg the app shows. GET /files/NAME serves the seed's files (tiny PNGs, plain bytes) and
 * GET /pages/NAME its HTML pages, so every URL in the data points back at this server.
 *
 * <p>Paths live in one map from path to {@link Handler}; each *Routes class adds the paths of one
 * area. A path is registered in the form SAPI writes it (with or without the leading slash, even
 * with SAPI's leading space): it is normalised the way Retrofit and OkHttp resolve it against a
 * base URL whose path is "/".
 */
public final class SapiServer {

    /** Answers one API call: returns the payload ("data"), or throws {@link ApiException}. */
    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    /** The header in which the app's interceptor sends the logged-in user's token. */
    public static final String TOKEN_HEADER = "token";

    /** System property naming the seed file; else stubs/server/seed.json is looked for upwards. */
    public static final String SEED_PROPERTY = "sapi.seed";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final ObjectStore objectStore;
    private final List<String> calls = new ArrayList<>();
    private final Object lock = new Object();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;

    private SapiServer(Path seedFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        objectStore = new ObjectStore();
        // seed.json, then each seed-*.json beside it (one per area of the app), in name order
        List<String> seedTexts = new ArrayList<>();
        seedTexts.add(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        File[] parts = seedFile.toAbsolutePath().getParent().toFile().listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
        if (parts != null) {
            Arrays.sort(parts);
            for (File part : parts) {
                seedTexts.add(new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8));
            }
        }
        store = new Store(seedTexts, baseUrl);
        StartupRoutes.register(this);
        HomeRoutes.register(this);
        CategoryRoutes.register(this);
        MeRoutes.register(this);
        DiscoveryRoutes.register(this);
        DetailRoutes.register(this);
        DownloadRoutes.register(this);
        LoginRoutes.register(this);
        AccountRoutes.register(this);
        GiftRoutes.register(this);
        CardRoutes.register(this);
        TransferRoutes.register(this);
        OtherRoutes.register(this);
        final AtomicInteger threadNo = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sapi-stub-" + threadNo.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Starts a server seeded from the seed file found by {@link #findSeed()}. */
    public static SapiServer start() {
        return start(findSeed());
    }

    /** Starts a server seeded from the given file. */
    public static SapiServer start(Path seedFile) {
        try {
            SapiServer s = new SapiServer(seedFile);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    /** The system property {@value #SEED_PROPERTY}, else stubs/server/seed.json in the working directory or a parent. */
    public static Path findSeed() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) {
                return f.toPath();
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + new File("").getAbsolutePath());
    }

    /** The objects the app uploaded to the object storage (see ossToken), by key. */
    public Map<String, byte[]> uploads() {
        return Collections.unmodifiableMap(objectStore.objects());
    }

    /** The object storage's endpoint, for the ossToken answer. */
    String objectStoreEndpoint() {
        return objectStore.endpoint();
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            objectStore.stop();
        } catch (IOException e) {
            // already closed
        }
    }

    /**
     * The live state (a copy of the seed, changed by the calls). Read or change it only between
     * calls, or inside {@link #locked(Runnable)}; after {@link #reset()} it is a new object.
     */
    public JsonObject state() {
        return store.state();
    }

    /** A deep copy of the state, taken under the lock. */
    public JsonObject snapshot() {
        synchronized (lock) {
            return store.state().deepCopy();
        }
    }

    /** Runs the action while no call is being answered. */
    public void locked(Runnable action) {
        synchronized (lock) {
            action.run();
        }
    }

    /** Puts the state back to the seed and forgets the call log. */
    public void reset() {
        synchronized (lock) {
            store.reset();
            calls.clear();
            objectStore.objects().clear();
        }
    }

    /** The normalised paths of the API calls received so far, in order (e.g. "/game/api/log/active"). */
    public List<String> calls() {
        synchronized (lock) {
            return new ArrayList<>(calls);
        }
    }

    /** How often the given path (in any SAPI form) was called. */
    public int callCount(String path) {
        String p = normalize(path);
        int n = 0;
        for (String c : calls()) {
            if (c.equals(p)) {
                n++;
            }
        }
        return n;
    }

    /** A new session token for a user of the state, as a log-in would give (for tests that start logged in). */
    public String issueToken(String userId) {
        synchronized (lock) {
            if (store.find("users", userId) == null) {
                throw new IllegalArgumentException("no user " + userId);
            }
            return store.newSession(userId);
        }
    }

    /**
     * A user of the state as a log-in answers it (GameUserResponse, with the status of the user's
     * cards and coupon packs) but without a token, for tests that start logged in.
     */
    public JsonObject userView(String userId) {
        synchronized (lock) {
            JsonObject user = store.find("users", userId);
            if (user == null) {
                throw new IllegalArgumentException("no user " + userId);
            }
            JsonObject view = store.userView(user, null);
            view.remove("token");
            return view;
        }
    }

    /** The user a token belongs to, or null. */
    public JsonObject userOfToken(String token) {
        synchronized (lock) {
            return store.userOfToken(token);
        }
    }

    /** Adds or replaces the handler of a path (in any SAPI form). */
    public void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** The normalised paths served. */
    public List<String> paths() {
        List<String> list = new ArrayList<>(routes.keySet());
        Collections.sort(list);
        return list;
    }

    Store store() {
        return store;
    }

    /**
     * The path as the request reaches the server: leading and trailing blanks dropped (OkHttp drops
     * them from SAPI's " /game/api/home/getMenus"), one leading slash (a relative SAPI path resolves
     * against the base path "/"), no doubled or trailing slash.
     */
    static String normalize(String path) {
        String p = path.trim().replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getPath());
            String method = ex.getRequestMethod();
            if (path.startsWith("/files/") || path.startsWith("/pages/")) {
                if (!"GET".equals(method) && !"HEAD".equals(method)) {
                    send(ex, 405, "text/plain; charset=utf-8", "GET only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Store.Content content;
                synchronized (lock) {
                    content = path.startsWith("/files/") ? store.file(path.substring(7)) : store.page(path.substring(7));
                }
                if (content == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, content.type, "HEAD".equals(method) ? null : content.bytes, content.bytes.length);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                sendJson(ex, 404, envelope(404, "no such path: " + path, JsonNull.INSTANCE));
                return;
            }
            if (!"POST".equals(method)) {
                sendJson(ex, 405, envelope(405, "POST only: " + path, JsonNull.INSTANCE));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject answer;
            synchronized (lock) {
                calls.add(path);
                Call call = new Call(path, body, ex.getRequestHeaders().getFirst(TOKEN_HEADER), store);
                try {
                    Object data = handler.handle(call);
                    answer = envelope(200, "success", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (ApiException e) {
                    answer = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    answer = envelope(500, "服务器错误: " + e, JsonNull.INSTANCE);
                }
            }
            sendJson(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        send(ex, status, type, bytes, bytes.length);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, int length) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes == null ? -1 : length);
        if (bytes != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
