// Part of the stand-in for the app's backend (see SapiServer): the paths of sub-account recovery and transfer-game welfare.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sub-accounts (小号) the user may hand back for platform coins and redeem again, and the
 * transfer-game (转游) welfare: sub-accounts turned into transfer points, points spent on a
 * game's welfare tier, the gift packs such a tier brings and the point records.
 * State: recoveryPlayers, recoveryRecords, turnPlayers, turnRecords, integralRecords, turnGames,
 * turnWelfares, userWelfares, giftClaims and the texts in transferTexts.
 */
final class TransferRoutes {

    private TransferRoutes() {
    }

    static void register(SapiServer s) {
        // ---- sub-account recovery

        // SAPI.getPlayerList() -> GamePlayerRecoveryResponseAll: the user's sub-accounts by game.
        s.route("/game/api/player/list", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            Map<String, JsonObject> games = new LinkedHashMap<>();
            for (JsonObject p : mine(st, "recoveryPlayers", user)) {
                String gameId = Store.str(p, "gameId");
                JsonObject g = games.get(gameId);
                if (g == null) {
                    g = gameHead(st, gameId);
                    g.add("list", new JsonArray());
                    games.put(gameId, g);
                }
                JsonObject vo = Store.pick(p, "id", "userId", "gameId", "playerId", "playerName", "coins", "status");
                vo.add("playerRoleList", roles(p));
                g.getAsJsonArray("list").add(vo);
            }
            JsonObject all = new JsonObject();
            all.addProperty("userId", Store.str(user, "id"));
            all.addProperty("tips", Store.str(st.obj("transferTexts"), "recoveryTips"));
            all.add("list", Store.toArray(new ArrayList<>(games.values())));
            return all;
        });

        // SAPI.getPlayerRecovery(PlayerRecoveryRequest{playerId}) -> String: hands the sub-account
        // back; the user gets its coins and a record that can be redeemed.
        s.route("/game/api/player/recovery", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject p = own(st, "recoveryPlayers", "playerId", call.str("playerId"), user, "小号不存在");
            if (!"TODO_RECOVERY".equals(Store.str(p, "status"))) {
                throw ApiException.bad("该小号已回收");
            }
            p.addProperty("status", "TODO_REDEEM");
            int coins = Store.integer(p, "coins", 0);
            user.addProperty("platform_coins", Store.integer(user, "platform_coins", 0) + coins);
            JsonObject r = Store.pick(p, "userId", "gameId", "playerId", "playerName", "coins", "roles");
            r.addProperty("id", st.nextId("rr-"));
            r.addProperty("recoveryNo", "HS" + st.now() + r.get("id").getAsString().replace("rr-", ""));
            r.addProperty("status", "TODO_REDEEM");
            r.addProperty("type", "RECOVERY");
            r.addProperty("createTime", st.now());
            st.list("recoveryRecords").add(r);
            return "回收成功，获得" + coins + "平台币";
        });

        // SAPI.getPlayerRecoveryrecordList() -> List<GamePlayerRecoveryResponse2>, newest first.
        s.route("/game/api/player/recoveryRecord", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonArray out = new JsonArray();
            List<JsonObject> records = mine(st, "recoveryRecords", user);
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                JsonObject v = Store.pick(r, "id", "userId", "recoveryNo", "gameId", "playerId", "playerName", "coins", "status", "type", "createTime");
                JsonObject g = gameHead(st, Store.str(r, "gameId"));
                v.add("gameName", g.get("gameName"));
                v.add("gameIcon", g.get("gameIcon"));
                v.add("playerRoleList", roles(r));
                out.add(v);
            }
            return out;
        });

        // SAPI.getPlayerRedeem(PlayerRecoveryRequest{id: the record}) -> String: buys the
        // sub-account back with the coins it brought.
        s.route("/game/api/player/redeem", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject r = own(st, "recoveryRecords", "id", call.str("id"), user, "回收记录不存在");
            if (!"TODO_REDEEM".equals(Store.str(r, "status"))) {
                throw ApiException.bad("该小号不可赎回");
            }
            int coins = Store.integer(r, "coins", 0);
            int have = Store.integer(user, "platform_coins", 0);
            if (have < coins) {
                throw ApiException.bad("平台币不足，赎回需要" + coins + "平台币");
            }
            user.addProperty("platform_coins", have - coins);
            r.addProperty("status", "REDEEMED");
            for (JsonObject p : mine(st, "recoveryPlayers", user)) {
                if (Store.str(p, "playerId").equals(Store.str(r, "playerId"))) {
                    p.addProperty("status", "TODO_RECOVERY");
                }
            }
            return "赎回成功";
        });

        // ---- transfer game: centre

        // SAPI.getHomeTurnList() -> HomeTurnListResponse: the user's points (none without a
        // token), the unclaimed gift packs and the games that take transfer points.
        s.route("game/api/turn/list", call -> {
            JsonObject user = call.userOrNull();
            Store st = call.store();
            JsonObject out = new JsonObject();
            out.addProperty("ruleTip", Store.str(st.obj("transferTexts"), "turnRuleTip"));
            out.addProperty("totalIntegral", user == null ? 0 : points(st, user));
            int unclaimed = 0;
            if (user != null) {
                for (JsonObject w : mine(st, "userWelfares", user)) {
                    for (JsonElement gift : welfareOf(st, w).getAsJsonArray("gifts")) {
                        if (claim(st, Store.str(w, "id"), gift.getAsJsonObject()) == null) {
                            unclaimed++;
                        }
                    }
                }
            }
            out.addProperty("unclaimedGifts", unclaimed);
            JsonArray plays = new JsonArray();
            for (JsonObject t : Store.objects(st.list("turnGames"))) {
                JsonObject game = st.require("games", Store.str(t, "gameId"), "游戏不存在");
                JsonObject d = Store.pick(game, "id", "name", "icon", "scores", "players", "gameTags");
                d.add("categoryList", st.categoryNames(game));
                d.addProperty("welfareId", Store.str(t, "welfareId"));
                int count = 0;
                int coupons = 0;
                int gifts = 0;
                double highest = 0;
                for (JsonObject w : st.where("turnWelfares", "welfareId", Store.str(t, "welfareId"))) {
                    count++;
                    coupons += w.getAsJsonArray("coupons").size();
                    gifts += w.getAsJsonArray("gifts").size();
                    highest = Math.max(highest, Store.integer(w, "totalAmount", 0));
                }
                d.addProperty("couponCount", coupons);
                d.addProperty("giftCount", gifts);
                d.addProperty("gradeCount", count);
                d.addProperty("highestAmount", highest);
                plays.add(d);
            }
            out.add("turnPlays", plays);
            return out;
        });

        // ---- a game's welfare tiers

        // SAPI.getTurnDetail(TurnDetailRequest{welfareId}) -> TurnDetailResponse.
        s.route("game/api/turn/getDetail", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            String welfareId = call.str("welfareId");
            List<JsonObject> tiers = st.where("turnWelfares", "welfareId", welfareId);
            if (welfareId == null || tiers.isEmpty()) {
                throw ApiException.bad("转游福利不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject w : tiers) {
                JsonObject v = w.deepCopy();
                v.addProperty("hasExchange", exchanged(st, user, w) != null);
                list.add(v);
            }
            JsonObject out = new JsonObject();
            out.addProperty("tip", Store.str(st.obj("transferTexts"), "turnTip"));
            out.add("welfareList", list);
            return out;
        });

        // SAPI.getTurnRecovery(TurnRecoveryRequest{welfareInfoId}) -> String: spends the tier's
        // points; one tier per game.
        s.route("game/api/turn/exchange", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject w = st.require("turnWelfares", call.str("welfareInfoId"), "权益不存在");
            for (JsonObject mine : mine(st, "userWelfares", user)) {
                if (Store.str(welfareOf(st, mine), "welfareId").equals(Store.str(w, "welfareId"))) {
                    throw ApiException.bad("每款游戏仅限兑换一档转游权益");
                }
            }
            int cost = Store.integer(w, "integral", 0);
            if (points(st, user) < cost) {
                throw ApiException.bad("转游点不足");
            }
            JsonObject uw = new JsonObject();
            uw.addProperty("id", st.nextId("uw-"));
            uw.addProperty("userId", Store.str(user, "id"));
            uw.addProperty("welfareInfoId", Store.str(w, "id"));
            uw.addProperty("createTime", st.now());
            st.list("userWelfares").add(uw);
            JsonObject game = gameOfWelfare(st, Store.str(w, "welfareId"));
            record(st, user, "兑换转游权益", Store.str(game, "name"), Store.str(w, "gearName"), null, -cost);
            return "转游权益已发放，礼包请到转游礼包中领取";
        });

        // ---- sub-accounts into transfer points

        // SAPI.getTurnList() -> TurnListResponse: the sub-accounts that may be turned, by game.
        s.route("game/api/player/turnList", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            Map<String, JsonObject> games = new LinkedHashMap<>();
            for (JsonObject p : mine(st, "turnPlayers", user)) {
                if (!"WAIT_TURN".equals(Store.str(p, "status"))) {
                    continue;
                }
                String gameId = Store.str(p, "gameId");
                JsonObject g = games.get(gameId);
                if (g == null) {
                    g = gameHead(st, gameId);
                    g.add("list", new JsonArray());
                    games.put(gameId, g);
                }
                JsonObject v = Store.pick(p, "playerId", "playerName", "integral");
                v.add("playerRoleList", roles(p));
                g.getAsJsonArray("list").add(v);
            }
            JsonObject out = new JsonObject();
            out.addProperty("tips", Store.str(st.obj("transferTexts"), "exchangeTips"));
            out.add("list", Store.toArray(new ArrayList<>(games.values())));
            return out;
        });

        // SAPI.getPlayerTurn(TurnDetailRequest{playerId}) -> String: the sub-account is recycled
        // for its points.
        s.route("game/api/player/turn", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject p = own(st, "turnPlayers", "playerId", call.str("playerId"), user, "小号不存在");
            if (!"WAIT_TURN".equals(Store.str(p, "status"))) {
                throw ApiException.bad("该小号已兑换");
            }
            p.addProperty("status", "TURNED");
            JsonObject r = Store.pick(p, "userId", "gameId", "playerId", "playerName", "integral", "roles");
            r.addProperty("id", st.nextId("tr-"));
            r.addProperty("status", "WAIT_REDEEM");
            r.addProperty("createTime", st.now());
            st.list("turnRecords").add(r);
            int integral = Store.integer(p, "integral", 0);
            record(st, user, "小号兑换转游点", Store.str(gameHead(st, Store.str(p, "gameId")), "gameName"), null, Store.str(p, "playerName"), integral);
            return "兑换成功，获得" + integral + "转游点";
        });

        // SAPI.getTurnRecordList() -> List<TurnRecordListResponse>, newest first.
        s.route("game/api/player/turnRecordList", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonArray out = new JsonArray();
            List<JsonObject> records = mine(st, "turnRecords", user);
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                JsonObject v = Store.pick(r, "id", "playerName", "createTime", "integral", "status");
                JsonObject g = gameHead(st, Store.str(r, "gameId"));
                v.add("gameName", g.get("gameName"));
                v.add("gameIcon", g.get("gameIcon"));
                v.add("playerRoleList", roles(r));
                out.add(v);
            }
            return out;
        });

        // SAPI.getTurnRedeem(TurnDetailRequest{id: the record}) -> String: gives the points back
        // for the sub-account.
        s.route("game/api/player/turnRedeem", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject r = own(st, "turnRecords", "id", call.str("id"), user, "兑换记录不存在");
            if (!"WAIT_REDEEM".equals(Store.str(r, "status"))) {
                throw ApiException.bad("该小号不可赎回");
            }
            int integral = Store.integer(r, "integral", 0);
            if (points(st, user) < integral) {
                throw ApiException.bad("转游点不足，无法赎回");
            }
            r.addProperty("status", "REDEEMED");
            for (JsonObject p : mine(st, "turnPlayers", user)) {
                if (Store.str(p, "playerId").equals(Store.str(r, "playerId"))) {
                    p.addProperty("status", "WAIT_TURN");
                }
            }
            record(st, user, "赎回小号", Store.str(gameHead(st, Store.str(r, "gameId")), "gameName"), null, Store.str(r, "playerName"), -integral);
            return "赎回成功";
        });

        // ---- gift packs of the exchanged tiers

        // SAPI.getTurnGifts() -> List<TurnDetailResponse2>: per exchanged tier its packs, state =
        // claimed by the user.
        s.route("game/api/turn/getTurnGifts", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonArray out = new JsonArray();
            for (JsonObject uw : mine(st, "userWelfares", user)) {
                JsonObject w = welfareOf(st, uw);
                JsonObject game = gameOfWelfare(st, Store.str(w, "welfareId"));
                JsonObject v = new JsonObject();
                v.addProperty("name", Store.str(game, "name"));
                v.addProperty("icon", Store.str(game, "icon"));
                v.addProperty("userWelfareId", Store.str(uw, "id"));
                JsonArray gifts = new JsonArray();
                for (JsonElement e : w.getAsJsonArray("gifts")) {
                    JsonObject gift = e.getAsJsonObject().deepCopy();
                    gift.addProperty("state", claim(st, Store.str(uw, "id"), gift) != null);
                    gifts.add(gift);
                }
                v.add("gifts", gifts);
                out.add(v);
            }
            return out;
        });

        // SAPI.getReceiveGift(ReceiveGiftRequest{day, giftId, userWelfareId}) -> String: the code;
        // a pack opens on its day after the exchange.
        s.route("game/api/turn/receiveGift", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject uw = own(st, "userWelfares", "id", call.str("userWelfareId"), user, "未兑换该权益");
            JsonObject gift = null;
            for (JsonElement e : welfareOf(st, uw).getAsJsonArray("gifts")) {
                if (e.getAsJsonObject().get("gameGiftId").getAsString().equals(call.str("giftId"))) {
                    gift = e.getAsJsonObject();
                }
            }
            if (gift == null) {
                throw ApiException.bad("礼包不存在");
            }
            if (claim(st, Store.str(uw, "id"), gift) != null) {
                throw ApiException.bad("您已领取过该礼包");
            }
            int day = Store.integer(gift, "day", 1);
            long since = (st.now() - uw.get("createTime").getAsLong()) / 86_400_000L + 1;
            if (since < day) {
                throw ApiException.bad("第" + day + "天才可领取");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId("tg-"));
            c.addProperty("userWelfareId", Store.str(uw, "id"));
            c.addProperty("giftId", Store.str(gift, "gameGiftId"));
            c.addProperty("code", ("ZY" + Long.toString(Math.abs((c.get("id").getAsString() + st.now()).hashCode()), 36)).toUpperCase());
            st.list("turnGiftClaims").add(c);
            return Store.str(c, "code");
        });

        // ---- point records

        // SAPI.getIntegralRecordList(PagerRequest) -> List<IntegralRecordListResponse>, newest
        // first, one page.
        s.route("game/api/turn/getIntegralRecordList", call -> {
            JsonObject user = call.user();
            List<JsonObject> records = mine(call.store(), "integralRecords", user);
            List<JsonObject> newest = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                newest.add(Store.pick(records.get(i), "title", "gameName", "gearName", "playerName", "createTime", "integral"));
            }
            return Store.toArray(Store.page(newest, call.pageNumber(), call.pageSize()));
        });
    }

    private static List<JsonObject> mine(Store st, String list, JsonObject user) {
        return st.where(list, "userId", Store.str(user, "id"));
    }

    private static JsonObject own(Store st, String list, String key, String value, JsonObject user, String missing) throws ApiException {
        if (value != null) {
            for (JsonObject o : mine(st, list, user)) {
                if (value.equals(Store.str(o, key))) {
                    return o;
                }
            }
        }
        throw ApiException.bad(missing);
    }

    private static JsonObject gameHead(Store st, String gameId) {
        JsonObject game = st.find("games", gameId);
        JsonObject g = new JsonObject();
        g.addProperty("gameId", gameId);
        g.addProperty("gameName", game == null ? "" : Store.str(game, "name"));
        g.addProperty("gameIcon", game == null ? "" : Store.str(game, "icon"));
        return g;
    }

    private static JsonArray roles(JsonObject p) {
        JsonArray roles = p.has("roles") ? p.getAsJsonArray("roles") : new JsonArray();
        return roles.deepCopy();
    }

    private static int points(Store st, JsonObject user) {
        int sum = 0;
        for (JsonObject r : mine(st, "integralRecords", user)) {
            sum += Store.integer(r, "integral", 0);
        }
        return sum;
    }

    private static void record(Store st, JsonObject user, String title, String gameName, String gearName, String playerName, int integral) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", Store.str(user, "id"));
        r.addProperty("title", title);
        r.addProperty("gameName", gameName);
        r.addProperty("gearName", gearName);
        r.addProperty("playerName", playerName);
        r.addProperty("createTime", st.now());
        r.addProperty("integral", integral);
        st.list("integralRecords").add(r);
    }

    private static JsonObject welfareOf(Store st, JsonObject userWelfare) {
        return st.find("turnWelfares", Store.str(userWelfare, "welfareInfoId"));
    }

    private static JsonObject gameOfWelfare(Store st, String welfareId) {
        for (JsonObject t : Store.objects(st.list("turnGames"))) {
            if (welfareId.equals(Store.str(t, "welfareId"))) {
                JsonObject game = st.find("games", Store.str(t, "gameId"));
                if (game != null) {
                    return game;
                }
            }
        }
        return new JsonObject();
    }

    private static JsonObject exchanged(Store st, JsonObject user, JsonObject tier) {
        for (JsonObject uw : mine(st, "userWelfares", user)) {
            if (Store.str(tier, "id").equals(Store.str(uw, "welfareInfoId"))) {
                return uw;
            }
        }
        return null;
    }

    private static JsonObject claim(Store st, String userWelfareId, JsonObject gift) {
        for (JsonObject c : st.where("turnGiftClaims", "userWelfareId", userWelfareId)) {
            if (Store.str(gift, "gameGiftId").equals(Store.str(c, "giftId"))) {
                return c;
            }
        }
        return null;
    }
}
