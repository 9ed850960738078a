// Part of the stand-in for the app's backend (see SapiServer): one API call as a handler sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

/**
 * The path, the JSON body the app posted (Gson's form of a request bean, a JSON string for a
 * {@code @Body String}, or nothing for a method without a body) and the "token" header.
 */
public final class Call {

    public final String path;
    private final String rawBody;
    private final String token;
    private final Store store;
    private JsonElement parsed;

    Call(String path, String rawBody, String token, Store store) {
        this.path = path;
        this.rawBody = rawBody == null ? "" : rawBody;
        this.token = token == null || token.trim().isEmpty() ? null : token.trim();
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public String rawBody() {
        return rawBody;
    }

    /** True when the app sent no body at all (a SAPI method without {@code @Body}). */
    public boolean hasBody() {
        return !rawBody.trim().isEmpty();
    }

    /** The body as a JSON object; an empty object when there is no body or it is not an object. */
    public JsonObject body() throws ApiException {
        JsonElement e = parsed();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The body of a {@code @Body String} method: the JSON string's value (or the raw text). */
    public String bodyString() throws ApiException {
        JsonElement e = parsed();
        if (e != null && e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return rawBody.trim();
    }

    /** A body field as text (numbers and booleans too); null when absent, null or blank. */
    public String str(String key) throws ApiException {
        String s = Store.str(body(), key);
        return s == null || s.trim().isEmpty() ? null : s;
    }

    public String str(String key, String def) throws ApiException {
        String s = str(key);
        return s == null ? def : s;
    }

    public int integer(String key, int def) throws ApiException {
        String s = str(key);
        if (s == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiException.bad("参数错误: " + key);
        }
    }

    public boolean bool(String key, boolean def) throws ApiException {
        String s = str(key);
        return s == null ? def : Boolean.parseBoolean(s);
    }

    /** PagerRequest.pageNumber (first page 0). */
    public int pageNumber() throws ApiException {
        return Math.max(0, integer("pageNumber", 0));
    }

    /** PagerRequest.pageSize (20 when absent or not positive). */
    public int pageSize() throws ApiException {
        int n = integer("pageSize", 20);
        return n <= 0 ? 20 : n;
    }

    /** The "token" header, or null. */
    public String token() {
        return token;
    }

    /** The user of the token; 401 when the token is missing or belongs to no one. */
    public JsonObject user() throws ApiException {
        if (token == null) {
            throw ApiException.unauthorized("请先登录");
        }
        return userOrNull();
    }

    /** The user of the token, or null when no token was sent; 401 when the token belongs to no one. */
    public JsonObject userOrNull() throws ApiException {
        if (token == null) {
            return null;
        }
        JsonObject u = store.userOfToken(token);
        if (u == null) {
            throw ApiException.unauthorized("登录已失效，请重新登录");
        }
        return u;
    }

    private JsonElement parsed() throws ApiException {
        if (parsed == null && hasBody()) {
            try {
                parsed = JsonParser.parseString(rawBody);
            } catch (JsonSyntaxException e) {
                parsed = new JsonPrimitive(rawBody.trim());
            }
        }
        return parsed;
    }
}
