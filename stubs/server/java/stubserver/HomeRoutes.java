// Part of the stand-in for the app's backend (see SapiServer): the paths the home tab and its
// recommendation feed call on opening.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Home menus, home ad, version check, unread counts, home pages, notice, banners and themes. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    /** The home page of getAllInfo, getBanners and the plain getHomeRecommendPlays (seed homePages). */
    static final String MAIN_PAGE = "main";

    static void register(SapiServer s) {
        // SAPI.getHomeMenus -> List<GameMenuResponse> (SAPI writes the path with a leading space,
        // which OkHttp drops). The unused SAPI.getMenus names the same path.
        s.route(" /game/api/home/getMenus", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : sorted(call.store().list("homeMenus"))) {
                out.add(Store.pick(m, "name", "menuEnums", "themeId", "menuIcon"));
            }
            return out;
        });

        // SAPI.getHomeAd(BaseRequest) -> HomeAdResponse: the home pop-up ad (ScreenAdResponse's
        // fields), null when none is on.
        s.route("game/api/adInfo/getHomeAd", call -> StartupRoutes.ad(call.store(), "HOME"));

        // SAPI.getNewVersion(BaseRequest) -> UpdateBean: the newest version of the request's pkg
        // when it is newer than the request's version, else null (up to date).
        s.route("/game/api/appVer/getNewVersion", call -> {
            String pkg = call.str("pkg", "com.renveno.game");
            String current = call.str("version", "0");
            JsonObject newest = null;
            for (JsonObject v : call.store().where("appVersions", "pkgName", pkg)) {
                if (newest == null || Store.compareVersions(Store.str(v, "versionNum"), Store.str(newest, "versionNum")) > 0) {
                    newest = v;
                }
            }
            if (newest == null || Store.compareVersions(Store.str(newest, "versionNum"), current) <= 0) {
                return null;
            }
            return Store.pick(newest, "id", "name", "pkgName", "versionNum", "versionInfo", "apkUrl", "forceUpdate");
        });

        // SAPI.getUnReads -> UnReadsMessageBean: the user's unread messages per type ("0","1","2").
        // Without a token: all 0 (a visitor has no messages); an unknown token: 401.
        s.route("/game/api/message/getUnReads", call -> {
            JsonObject user = call.userOrNull();
            int[] counts = new int[3];
            if (user != null) {
                for (JsonObject m : call.store().where("messages", "userId", Store.str(user, "id"))) {
                    int type = Store.integer(m, "type", 0);
                    if (!Store.bool(m, "read", false) && type >= 0 && type < counts.length) {
                        counts[type]++;
                    }
                }
            }
            JsonObject o = new JsonObject();
            for (int i = 0; i < counts.length; i++) {
                o.addProperty(String.valueOf(i), counts[i]);
            }
            return o;
        });

        // SAPI.getHomeAllInfo -> GameHomeInfoResponse of the main page.
        s.route("/game/api/home/getAllInfo", call -> homePage(call.store(), MAIN_PAGE));

        // SAPI.getNewHome(NewHomeRequest{themeId}) -> GameHomeInfoResponse of a NEW_HOME menu's page.
        s.route("/game/api/home/getNewHome", call -> {
            String themeId = call.str("themeId");
            if (themeId == null) {
                throw ApiException.bad("缺少专题id");
            }
            if (!call.store().obj("homePages").has(themeId)) {
                throw ApiException.notFound("专题不存在");
            }
            return homePage(call.store(), themeId);
        });

        // SAPI.getNewest -> NewestBean: the newest enabled notice, null when there is none.
        s.route("game/api/notice/getNewest", call -> {
            JsonObject newest = null;
            for (JsonObject n : Store.objects(call.store().list("notices"))) {
                if (Store.bool(n, "enabled", true) && (newest == null
                        || Long.parseLong(Store.str(n, "createTime")) > Long.parseLong(Store.str(newest, "createTime")))) {
                    newest = n;
                }
            }
            return newest == null ? null : Store.pick(newest, "id", "title", "content", "showNum", "createTime");
        });

        // SAPI.getBanners -> List<GameBannerResponse> of the main page.
        s.route("game/api/home/getBanners", call -> byIds(call.store(), "banners", page(call.store(), MAIN_PAGE), "banners"));

        // SAPI.getThemes -> List<GameThemeResponse>: every theme.
        s.route("game/api/home/getThemes", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.objects(call.store().list("themes"))) {
                JsonObject o = Store.pick(t, "id", "name", "cover", "remark", "subhead");
                o.addProperty("themeId", Store.str(t, "id"));
                out.add(o);
            }
            return out;
        });

        // Two SAPI methods resolve to this path. getHomeRecommendPlays() sends no body and gets the
        // main page's List<GameThemePlayResponse>; getHomeRecommendPlays(GameThemeRequest{themeId,
        // pageNumber, pageSize}) gets one theme's games, paged, as GameListMeltiDataResponse.
        s.route("/game/api/home/getHomeRecommendPlays", call -> {
            if (!call.hasBody()) {
                return plays(call.store(), page(call.store(), MAIN_PAGE));
            }
            String themeId = call.str("themeId");
            if (themeId == null) {
                throw ApiException.bad("缺少专题id");
            }
            return themeGames(call, call.store().require("themes", themeId, "专题不存在"));
        });
    }

    /** A home page (seed homePages[name]: banners, entries, themes as id lists) as GameHomeInfoResponse. */
    static JsonObject homePage(Store store, String name) {
        JsonObject spec = page(store, name);
        JsonObject o = new JsonObject();
        if (spec.has("banners")) {
            o.add("banners", byIds(store, "banners", spec, "banners"));
        }
        if (spec.has("entries")) {
            JsonArray menus = new JsonArray();
            for (JsonElement e : byIds(store, "entries", spec, "entries")) {
                menus.add(Store.pick(e.getAsJsonObject(), "name", "icon", "menuEnums", "targetId"));
            }
            o.add("menus", menus);
        }
        if (spec.has("themes")) {
            o.add("homeRecommendPlays", plays(store, spec));
        }
        return o;
    }

    private static JsonObject page(Store store, String name) {
        JsonElement e = store.obj("homePages").get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The items of a list named by the id list spec[key], in that order. */
    private static JsonArray byIds(Store store, String listName, JsonObject spec, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : Store.array(spec, key)) {
            JsonObject item = store.find(listName, id.getAsString());
            if (item != null) {
                out.add(item.deepCopy());
            }
        }
        return out;
    }

    /** The page's themes as GameThemePlayResponse (their games as GameBaseInfoResponse). */
    private static JsonArray plays(Store store, JsonObject spec) {
        JsonArray out = new JsonArray();
        for (JsonElement id : Store.array(spec, "themes")) {
            JsonObject t = store.find("themes", id.getAsString());
            if (t == null) {
                continue;
            }
            JsonObject o = Store.pick(t, "name", "remark", "subhead", "recomgoto");
            o.addProperty("themeId", themeId(t));
            o.add("infos", store.gameBases(Store.array(t, "gameIds")));
            out.add(o);
        }
        return out;
    }

    /**
     * The id a theme card hands on: a GOCATEGORY card's "more" opens the category tab at that id,
     * so it is the theme's categoryId; else the theme's own id.
     */
    static String themeId(JsonObject theme) {
        String categoryId = Store.str(theme, "categoryId");
        return "GOCATEGORY".equals(Store.str(theme, "recomgoto")) && categoryId != null ? categoryId : Store.str(theme, "id");
    }

    /** One page of a theme's games as GameListMeltiDataResponse. */
    static JsonObject themeGames(Call call, JsonObject theme) throws ApiException {
        List<JsonObject> games = Store.objects(call.store().gameBases(Store.array(theme, "gameIds")));
        int pageNumber = call.pageNumber();
        int pageSize = call.pageSize();
        JsonObject o = Store.pick(theme, "id", "name", "remark", "subhead", "cover", "htmlRemark", "jumpModule", "recomgoto");
        o.addProperty("themeId", Store.str(theme, "id"));
        o.add("infos", Store.toArray(Store.page(games, pageNumber, pageSize)));
        o.addProperty("last", Store.isLast(games.size(), pageNumber, pageSize));
        return o;
    }

    private static List<JsonObject> sorted(JsonArray items) {
        List<JsonObject> list = Store.objects(items);
        list.sort((x, y) -> Integer.compare(Store.integer(x, "sort", 0), Store.integer(y, "sort", 0)));
        return list;
    }
}
