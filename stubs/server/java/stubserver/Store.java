// Part of the stand-in for the app's backend (see SapiServer): the state, seeded from seed.json,
// and the lookups and projections the handlers share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The in-memory state: a deep copy of the seed (whose text has every "${BASE}" replaced by the
 * server's base URL), plus what the calls add. Top-level keys are the seed's lists and objects
 * (games, categories, users, sessions, ...); the server adds "activations" and "counters".
 * Items of a list are found by their "id".
 */
public final class Store {

    /** A file or page served by GET. */
    static final class Content {
        final String type;
        final byte[] bytes;

        Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Fields of a game (seed "games") that GameBaseInfoResponse reads; categoryList is derived. */
    static final String[] GAME_BASE_KEYS = {"id", "name", "icon", "cover", "videoUrl", "firstDiscount",
            "renewalDiscount", "scores", "gameStartTime", "gameTags", "mediaType", "recommendReasons",
            "hasShowCover", "apkUrl", "apkSize", "packName", "startTimestamp"};

    /** Fields of a game that GameInfoResponse reads (the detail form); categoryList is derived. */
    static final String[] GAME_INFO_KEYS = {"id", "name", "icon", "apkUrl", "apkSize", "packName", "versionName",
            "scores", "gameTags", "firstDiscount", "renewalDiscount", "gameStartTime", "recommendReasons",
            "introduce", "remark", "players", "downloads", "installs", "views", "comments", "onlineWelfare",
            "rebateTips", "vipLevels", "hasDownloadable", "hasAllowComment", "hasPlatPay", "hasPlatCouponPay"};

    private final JsonObject seed;
    private JsonObject state;

    /** The first text is the main seed; each further one adds its lists' items and its other keys. */
    Store(List<String> seedTexts, String baseUrl) {
        seed = new JsonObject();
        for (String text : seedTexts) {
            JsonObject part = JsonParser.parseString(text.replace("${BASE}", baseUrl)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                JsonElement have = seed.get(e.getKey());
                if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                    have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        have.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        reset();
    }

    JsonObject state() {
        return state;
    }

    void reset() {
        state = seed.deepCopy();
        list("activations");
        obj("sessions");
        obj("counters");
    }

    /** The top-level list of that name (created empty when missing). */
    public JsonArray list(String name) {
        JsonElement e = state.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            state.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The top-level object of that name (created empty when missing). */
    public JsonObject obj(String name) {
        JsonElement e = state.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            state.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The item of a list whose "id" is the given one, or null. */
    public JsonObject find(String listName, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : list(listName)) {
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Like {@link #find} but a 404 failure with the given message when there is none. */
    public JsonObject require(String listName, String id, String message) throws ApiException {
        JsonObject o = find(listName, id);
        if (o == null) {
            throw ApiException.notFound(message);
        }
        return o;
    }

    /** The items of a list whose field equals the value. */
    public List<JsonObject> where(String listName, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(listName)) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), key))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A fresh id: prefix + a number counted per prefix in state.counters. */
    public String nextId(String prefix) {
        JsonObject counters = obj("counters");
        int n = counters.has(prefix) ? counters.get(prefix).getAsInt() + 1 : 1;
        counters.addProperty(prefix, n);
        return prefix + n;
    }

    /** Registers a new session token for the user (state.sessions maps token to user id). */
    public String newSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        obj("sessions").addProperty(token, userId);
        return token;
    }

    /** The user whose session the token is, or null. */
    public JsonObject userOfToken(String token) {
        if (token == null) {
            return null;
        }
        return find("users", str(obj("sessions"), token));
    }

    /**
     * A user as GameUserResponse reads it: every field but the password, the status of the user's
     * saving-money cards and coupon packs (worked out by CardRoutes and GiftRoutes from
     * "memberCards" and "userCouponPacks"), plus the session token.
     */
    public JsonObject userView(JsonObject user, String token) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        CardRoutes.cardFields(this, o);
        o.addProperty("couponPackStatus", GiftRoutes.couponPackStatus(this, str(user, "id")));
        o.addProperty("token", token);
        return o;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /** Midnight of today plus the given number of days, in this machine's time zone. */
    public long dayStart(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return c.getTimeInMillis();
    }

    /** The moment "dayOffset days from today at HH:mm". */
    public long at(int dayOffset, String hhmm) {
        String[] parts = (hhmm == null ? "00:00" : hhmm).split(":");
        long minutes = Integer.parseInt(parts[0].trim()) * 60L + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        return dayStart(dayOffset) + minutes * 60_000L;
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** A game as GameBaseInfoResponse reads it. */
    public JsonObject gameBase(JsonObject game) {
        JsonObject o = pick(game, GAME_BASE_KEYS);
        o.add("categoryList", categoryNames(game));
        return o;
    }

    /** A game as GameInfoResponse reads it. */
    public JsonObject gameInfo(JsonObject game) {
        JsonObject o = pick(game, GAME_INFO_KEYS);
        o.add("categoryList", categoryNames(game));
        return o;
    }

    /** The games of the ids, in that order, as GameBaseInfoResponse; unknown ids are skipped. */
    public JsonArray gameBases(JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject g = find("games", id.getAsString());
                if (g != null) {
                    out.add(gameBase(g));
                }
            }
        }
        return out;
    }

    /** The names of the game's categoryIds. */
    public JsonArray categoryNames(JsonObject game) {
        JsonArray names = new JsonArray();
        JsonElement ids = game.get("categoryIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = find("categories", id.getAsString());
                if (c != null) {
                    names.add(str(c, "name"));
                }
            }
        }
        return names;
    }

    /** One page (first page 0) of the items. */
    public static <T> List<T> page(List<T> items, int pageNumber, int pageSize) {
        int from = Math.min(items.size(), pageNumber * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        return new ArrayList<>(items.subList(from, to));
    }

    /** True when no item follows this page. */
    public static boolean isLast(int total, int pageNumber, int pageSize) {
        return (pageNumber + 1L) * pageSize >= total;
    }

    public static JsonArray toArray(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** A copy of the given fields of the object (absent ones left out). */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    /** A field as text (numbers and booleans too), or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    public static int integer(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? def : e.getAsInt();
    }

    public static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? def : e.getAsBoolean();
    }

    public static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Compares dotted version numbers part by part as numbers ("1.10" > "1.9"). */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0;
            int q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * A file of seed "files": {"png":[w,h],"color":"#RRGGBB"} is a solid-colour PNG;
     * {"bytes":n} is n bytes of a repeating pattern (for downloads); {"text":"..."} is plain text.
     */
    Content file(String name) {
        JsonElement specElement = obj("files").get(name);
        if (specElement == null || !specElement.isJsonObject()) {
            return null;
        }
        JsonObject spec = specElement.getAsJsonObject();
        if (spec.has("png")) {
            JsonArray wh = spec.getAsJsonArray("png");
            return new Content("image/png", png(wh.get(0).getAsInt(), wh.get(1).getAsInt(), str(spec, "color")));
        }
        if (spec.has("bytes")) {
            byte[] b = new byte[spec.get("bytes").getAsInt()];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (i * 31 + name.hashCode());
            }
            String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            return new Content(type, b);
        }
        return new Content("text/plain; charset=utf-8", String.valueOf(str(spec, "text")).getBytes(StandardCharsets.UTF_8));
    }

    /** A page of seed "pages": {"title":"...","body":"..."} as a small HTML document. */
    Content page(String name) {
        JsonObject pages = obj("pages");
        if (!pages.has(name) || !pages.get(name).isJsonObject()) {
            return null;
        }
        JsonObject p = pages.getAsJsonObject(name);
        String title = escape(String.valueOf(str(p, "title")));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + escape(String.valueOf(str(p, "body"))) + "</p></body></html>";
        return new Content("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A w x h PNG (8-bit RGB) of one colour. */
    static byte[] png(int w, int h, String color) {
        int rgb = color == null ? 0x888888 : Integer.parseInt(color.replace("#", ""), 16);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
