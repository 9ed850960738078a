// Part of the stand-in for the app's backend (see SapiServer): the paths of the home tab's screens: theme lists, rankings, search, the 648 gift page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/** Theme game lists, rankings, hot searches and search, the theme gift page. */
final class DiscoveryRoutes {

    private DiscoveryRoutes() {
    }

    static void register(SapiServer s) {
        // SAPI.getThemeGames(GameThemeRequest{themeId, pageNumber, pageSize}) -> one page of the
        // theme's games as GameListMeltiDataResponse.
        s.route("/game/api/home/getThemeGames", call -> {
            String themeId = call.str("themeId");
            if (themeId == null) {
                throw ApiException.bad("缺少专题id");
            }
            return HomeRoutes.themeGames(call, call.store().require("themes", themeId, "专题不存在"));
        });

        // SAPI.getRankingGameList -> List<GameRankingListResponse>: each ranking (seed rankings:
        // listEnums, name, gameIds in rank order) with its games as GameBaseInfoBean.
        s.route("/game/api/rankingList/getRankingList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.objects(call.store().list("rankings"))) {
                JsonObject o = Store.pick(r, "listEnums", "name");
                o.add("gameBaseInfo", call.store().gameBases(Store.array(r, "gameIds")));
                out.add(o);
            }
            return out;
        });

        // SAPI.getHotGameAndCategory -> GameHotSearchResponse: the hot games (seed hotSearch.gameIds;
        // HotGamesBean reads the discounts on the scale where 10 is no discount) and the hot
        // categories (hotSearch.categoryIds, by name).
        s.route("/game/api/home/getHotGameAndCategory", call -> {
            Store store = call.store();
            JsonObject hot = store.obj("hotSearch");
            JsonArray games = new JsonArray();
            for (JsonElement id : Store.array(hot, "gameIds")) {
                JsonObject g = store.find("games", id.getAsString());
                if (g != null) {
                    JsonObject o = Store.pick(g, "icon", "name");
                    o.addProperty("gameId", Store.str(g, "id"));
                    o.addProperty("firstDiscount", tenths(g, "firstDiscount"));
                    o.addProperty("renewalDiscount", tenths(g, "renewalDiscount"));
                    games.add(o);
                }
            }
            JsonArray categories = new JsonArray();
            for (JsonElement id : Store.array(hot, "categoryIds")) {
                JsonObject c = store.find("categories", id.getAsString());
                if (c != null) {
                    categories.add(Store.pick(c, "id", "name"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("hotGames", games);
            o.add("hotCategories", categories);
            return o;
        });

        // SAPI.getSearchGame(@Body String keyword) -> List<GameBaseInfoResponse>: the games whose
        // name contains the keyword, or one of whose categories or tags is the keyword.
        s.route("/game/api/gameInfo/searchGames", call -> {
            String keyword = call.bodyString().trim();
            if (keyword.isEmpty()) {
                throw ApiException.bad("请输入搜索内容");
            }
            String key = keyword.toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject g : Store.objects(call.store().list("games"))) {
                boolean hit = String.valueOf(Store.str(g, "name")).toLowerCase(Locale.ROOT).contains(key);
                for (JsonElement c : call.store().categoryNames(g)) {
                    hit |= c.getAsString().equalsIgnoreCase(keyword);
                }
                for (JsonElement t : Store.array(g, "gameTags")) {
                    hit |= t.getAsString().equalsIgnoreCase(keyword);
                }
                if (hit) {
                    out.add(call.store().gameBase(g));
                }
            }
            return out;
        });

        // SAPI.getThemeGift -> GameGiftPackThemeResponse: the 648 theme (seed themeGift) with one
        // play per gift pack (giftPacks of themeGift.packIds): the pack's game as
        // GameBaseInfoResponse plus the pack, and whether the token's user has claimed it.
        s.route("game/api/giftpack/getThemeGift", call -> {
            Store store = call.store();
            JsonObject user = call.userOrNull();
            JsonObject theme = store.obj("themeGift");
            JsonObject o = Store.pick(theme, "id", "name", "cover", "remark", "rule", "receiveLimit", "onlineTime", "state", "hasFormal");
            JsonArray plays = new JsonArray();
            for (JsonElement id : Store.array(theme, "packIds")) {
                JsonObject pack = store.find("giftPacks", id.getAsString());
                JsonObject game = pack == null ? null : store.find("games", Store.str(pack, "gameId"));
                if (game == null) {
                    continue;
                }
                JsonObject play = store.gameBase(game);
                play.addProperty("giftId", Store.str(pack, "id"));
                play.addProperty("giftName", Store.str(pack, "name"));
                play.addProperty("giftContent", Store.str(pack, "content"));
                play.addProperty("exchangeMethod", Store.str(pack, "function"));
                play.addProperty("hasReceive", user != null && claimOf(store, Store.str(user, "id"), Store.str(pack, "id")) != null);
                plays.add(play);
            }
            o.add("plays", plays);
            return o;
        });

        // Claiming a pack (SAPI.getGameGiftPack, /game/api/giftpack/receive) is GiftRoutes' path:
        // it takes the pack from giftPacks and records the claim in giftClaims.
    }

    private static JsonObject claimOf(Store store, String userId, String packId) {
        for (JsonObject c : store.where("giftClaims", "userId", userId)) {
            if (packId.equals(Store.str(c, "packId"))) {
                return c;
            }
        }
        return null;
    }

    /** A stored discount rate (0.5 = half price) on the scale where 10 is no discount. */
    private static double tenths(JsonObject game, String key) {
        String v = Store.str(game, key);
        return v == null ? 10 : Math.round(Double.parseDouble(v) * 100) / 10.0;
    }
}
