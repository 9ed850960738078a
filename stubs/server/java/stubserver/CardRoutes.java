// Part of the stand-in for the app's backend (see SapiServer): the paths of the saving-money card, platform coins and recharge rebates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Saving-money cards (card kinds in seed "memberCardTypes", the users' cards in "memberCards", the
 * daily claims in "cardClaims"), platform coins (recharge levels "coinLevels", the statement
 * "coinRecords", the pay tips "payTips") and recharge rebates (welfares "welfares" of a game, the
 * roles' recharges "playerRecharges", the users' applications "welfareApplications").
 *
 * <p>Seeded times are relative: a card's startDay, a claim's day and a recharge's dayOffset count
 * days from today; a welfare runs from beginDay to endDay. What the app adds carries absolute
 * times. Orders of type BUY_CARD and RECHARGE_COINS are made and paid through the payment paths of
 * GiftRoutes (its ORDER_TYPES): once paid, the card opens or is extended, or the coins are credited.
 */
final class CardRoutes {

    private CardRoutes() {
    }

    /** The folder of the users' objects in the object storage (AliyunOssManager's "user/"). */
    static final String UPLOAD_DIR = "user/";

    static void register(SapiServer s) {
        GiftRoutes.ORDER_TYPES.put("BUY_CARD", new CardOrder());
        GiftRoutes.ORDER_TYPES.put("RECHARGE_COINS", new CoinsOrder());

        // SAPI.getMemberCardList -> GameMemberCardResponse: the card kinds on sale, with the texts
        // of seed memberCard (reward, rule, strategy).
        s.route("/game/api/memberCard/v2/getList", call -> {
            GiftRoutes.settle(call.store());
            JsonObject info = call.store().obj("memberCard");
            JsonObject o = Store.pick(info, "reward", "rule", "strategy");
            JsonArray cards = new JsonArray();
            for (JsonObject c : Store.objects(call.store().list("memberCardTypes"))) {
                cards.add(Store.pick(c, "id", "type", "amount", "value", "remark", "createTime"));
            }
            o.add("gameMemberCards", cards);
            return o;
        });

        // SAPI.getNoPlatPaySpecialTips(SpecialTipsRequest{tipsType}) -> PlatformGoldTipResponse:
        // the notice of seed payTips for "0" (coin recharge) or "1" (saving-money card).
        s.route("game/api/gameInfo/getNoPlatPaySpecialTips", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("tips", Store.str(call.store().obj("payTips"), call.str("tipsType", "0")));
            return o;
        });

        // SAPI.getReBuyList -> GameUserMemberCardResponse: the running card (else the last one),
        // what was claimed with it and, while cards run, one entry per day from today to the end of
        // the last (state 1 claimed, 3 today unclaimed, 4 later); an expired card has no entries.
        s.route("/game/api/memberCard/v2/getReBuyList", call -> {
            Store store = call.store();
            String userId = Store.str(call.user(), "id");
            GiftRoutes.settle(store);
            JsonObject running = cardOn(store, userId, store.dayStart(0));
            JsonObject last = latestCard(store, userId);
            if (last == null) {
                throw ApiException.notFound("尚未开通省钱卡");
            }
            JsonObject o = new JsonObject();
            o.addProperty("rule", Store.str(store.obj("memberCard"), "claimRule"));
            JsonObject mine = new JsonObject();
            mine.addProperty("expireTime", expireTime(store, last));
            mine.addProperty("giveCoinsTotal", claimedCoins(store, running != null ? running : last) / 10.0);
            o.add("gameUserMemberCard", mine);
            JsonArray days = new JsonArray();
            for (long day = store.dayStart(0); running != null && day < expireTime(store, last); day = plusDays(day, 1)) {
                JsonObject d = new JsonObject();
                boolean today = day == store.dayStart(0);
                d.addProperty("state", claim(store, userId, day) != null ? 1 : today ? 3 : 4);
                d.addProperty("coins", Store.integer(cardType(store, cardOn(store, userId, day)), "dailyCoins", 0));
                d.addProperty("showDate", today ? "今天" : Store.format(day, "MM月dd日"));
                d.addProperty("receiveDate", day);
                days.add(d);
            }
            o.add("gameGiveCoinsRecordResponses", days);
            return o;
        });

        // SAPI.getReceiveCoins(GameCardGiveCoinsRequest{receiveDate}) -> Boolean: today's coins of
        // the running card, once; they go to the user's gift coins and the coin statement.
        s.route("/game/api/coins/receiveCoins", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            GiftRoutes.settle(store);
            JsonObject card = cardOn(store, Store.str(user, "id"), store.dayStart(0));
            if (card == null) {
                throw ApiException.bad("省钱卡未开通或已过期");
            }
            long day = dayOf(Long.parseLong(call.str("receiveDate", "0")));
            if (day > store.dayStart(0)) {
                throw ApiException.bad("请在对应的日期领取哦");
            }
            if (day < store.dayStart(0)) {
                throw ApiException.bad("已过期，无法领取");
            }
            if (claim(store, Store.str(user, "id"), day) != null) {
                throw ApiException.bad("今日已领取");
            }
            int coins = Store.integer(cardType(store, card), "dailyCoins", 0);
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId("claim"));
            c.addProperty("userId", Store.str(user, "id"));
            c.addProperty("cardId", Store.str(card, "id"));
            c.addProperty("receiveDate", day);
            c.addProperty("coins", coins);
            store.list("cardClaims").add(c);
            user.addProperty("give_coins", Store.integer(user, "give_coins", 0) + coins);
            coinRecord(store, Store.str(user, "id"), "省钱卡赠币", null, coins / 10.0, 0, coins);
            return true;
        });

        // SAPI.getReceiveRecord(PagerRequest) -> List<SavingMoneyCardBuyJiLuBean>: every day of the
        // user's cards up to today, newest first (state 1 claimed, 2 missed, 3 today unclaimed).
        s.route("/game/api/memberCard/getReceiveRecord", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            GiftRoutes.settle(store);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject card : store.where("memberCards", "userId", Store.str(user, "id"))) {
                int coins = Store.integer(cardType(store, card), "dailyCoins", 0);
                long last = Math.min(store.dayStart(0), plusDays(expireTime(store, card), -1));
                for (long day = startTime(store, card); day <= last; day = plusDays(day, 1)) {
                    JsonObject claim = claim(store, Store.str(user, "id"), day);
                    JsonObject r = new JsonObject();
                    r.addProperty("giveCoins", claim != null ? Store.integer(claim, "coins", coins) : coins);
                    r.addProperty("receiveDate", day);
                    r.addProperty("state", claim != null ? 1 : day < store.dayStart(0) ? 2 : 3);
                    out.add(r);
                }
            }
            out.sort((x, y) -> Long.compare(y.get("receiveDate").getAsLong(), x.get("receiveDate").getAsLong()));
            return Store.toArray(Store.page(out, call.pageNumber(), call.pageSize()));
        });

        // SAPI.getLevelList -> List<GameCoinsLevel>: the recharge levels on sale, by level.
        s.route("/game/api/coins/getLevelList", call -> {
            List<JsonObject> levels = new ArrayList<>();
            for (JsonObject l : Store.objects(call.store().list("coinLevels"))) {
                if (Store.bool(l, "state", true)) {
                    levels.add(l.deepCopy());
                }
            }
            levels.sort((x, y) -> Integer.compare(Store.integer(x, "level", 0), Store.integer(y, "level", 0)));
            return Store.toArray(levels);
        });

        // SAPI.getCoinsRecordList(GameUserCoinsRequest{pageNumber, pageSize}) ->
        // List<GameUserCoinsRecordResponse>: the user's coin statement, newest first, paged.
        s.route("/game/api/coins/getCoinsRecordList", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            GiftRoutes.settle(store);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : store.where("coinRecords", "userId", Store.str(user, "id"))) {
                JsonObject o = Store.pick(r, "id", "orderNo", "amount", "coins", "type", "changeState", "giveCoins");
                o.addProperty("createTime", time(store, r, "createTime", "dayOffset"));
                records.add(o);
            }
            records.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            return Store.toArray(Store.page(records, call.pageNumber(), call.pageSize()));
        });

        // SAPI.getWelfare(GameWelfareRequest{gameId}) -> List<GameWelfareListResponse>: the game's
        // welfares.
        s.route("/game/api/welfare/getList", call -> {
            String gameId = call.str("gameId");
            if (gameId == null) {
                throw ApiException.bad("缺少游戏id");
            }
            Store store = call.store();
            JsonObject game = store.require("games", gameId, "游戏不存在");
            JsonArray out = new JsonArray();
            for (JsonObject w : store.where("welfares", "gameId", gameId)) {
                JsonObject o = Store.pick(w, "id", "gameId", "name", "welfareContent", "rebateType", "autoSend",
                        "sendType", "cumRechargeTimeType");
                o.addProperty("canJoin", canJoin(store, w));
                o.addProperty("gameName", Store.str(game, "name"));
                o.addProperty("gameIcon", Store.str(game, "icon"));
                out.add(o);
            }
            return out;
        });

        // SAPI.getWelfareInfo(GameWelfareRequest{gameId, welfareId}) -> GameWelfareResponse.
        s.route("/game/api/welfare/getInfo", call -> welfareInfo(call.store(), welfare(call)));

        // SAPI.getValidateAmount(GameApplyWelfareRequest{gameId, welfareId, playerId,
        // applyRechargeTime}) -> validateAmountResponse: whether the role's recharge in the
        // welfare's window reaches its first tier (or the minimum of a minimum-recharge activity).
        s.route("/game/api/welfare/validateAmount", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            JsonObject w = welfare(call);
            String problem = applyProblem(store, user, w, call);
            JsonObject o = new JsonObject();
            o.addProperty("status", problem == null);
            o.addProperty("remark", problem);
            return o;
        });

        // SAPI.getWelfareApply(GameApplyWelfareRequest) -> GameApplyWelfareResponse{id}: a new
        // application of the user, after the same checks as validateAmount, the zone and (where the
        // welfare asks for one) the screenshot uploaded beforehand (playerImg: "USERID/FILE" under
        // the bucket's user/ folder).
        s.route("/game/api/welfare/apply", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            JsonObject w = welfare(call);
            String zone = call.str("zone");
            if (zone == null) {
                throw ApiException.bad("请输入所在区服");
            }
            String img = call.str("playerImg");
            if (Store.bool(w, "screenShot", false)
                    && (img == null || !s.uploads().containsKey(UPLOAD_DIR + img))) {
                throw ApiException.bad("请先上传游戏截图");
            }
            String problem = applyProblem(store, user, w, call);
            if (problem != null) {
                throw ApiException.bad(problem);
            }
            long day = applyDay(store, w, call);
            for (JsonObject a : store.where("welfareApplications", "userId", Store.str(user, "id"))) {
                if (Store.str(w, "id").equals(Store.str(a, "welfareId")) && call.str("playerId").equals(Store.str(a, "playerId"))
                        && day == appliedDay(store, a)) {
                    throw ApiException.bad("已申请过该福利");
                }
            }
            JsonObject player = player(store, call.str("playerId"));
            JsonObject a = new JsonObject();
            a.addProperty("id", store.nextId("WA"));
            a.addProperty("userId", Store.str(user, "id"));
            a.addProperty("welfareId", Store.str(w, "id"));
            a.addProperty("playerId", call.str("playerId"));
            a.addProperty("playerName", Store.str(player, "nickname"));
            a.addProperty("role", call.str("role", ""));
            a.addProperty("zone", zone);
            a.addProperty("playerImg", img);
            a.addProperty("applyRechargeTime", Long.parseLong(call.str("applyRechargeTime", "0")));
            a.addProperty("applyDay", day);
            a.addProperty("createTime", store.now());
            boolean audited = Store.bool(w, "pmAudit", false) || Store.bool(w, "cpAudit", false);
            a.addProperty("auditStatus", !audited ? "RECHARGING" : Store.bool(w, "pmAudit", false) ? "PLATFORMAUDIT" : "CPAUDIT");
            store.list("welfareApplications").add(a);
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(a, "id"));
            return o;
        });

        // SAPI.getUserWelfareList(GameWelfareRequest{auditStatus, pageNumber, pageSize}) ->
        // List<GameUserWelfareListResponse>: the user's applications of that status (all without
        // one), newest first, paged.
        s.route("/game/api/welfare/getUserWelfareList", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            String status = call.str("auditStatus");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : store.where("welfareApplications", "userId", Store.str(user, "id"))) {
                if (status != null && !status.equals(Store.str(a, "auditStatus"))) {
                    continue;
                }
                JsonObject w = store.find("welfares", Store.str(a, "welfareId"));
                JsonObject game = store.find("games", Store.str(w, "gameId"));
                JsonObject o = Store.pick(a, "id", "auditStatus");
                o.addProperty("gameName", Store.str(game, "name"));
                o.addProperty("gameIcon", Store.str(game, "icon"));
                o.addProperty("welfareName", Store.str(w, "name"));
                o.addProperty("remark", remark(Store.str(a, "auditStatus")));
                o.addProperty("createTime", time(store, a, "createTime", "dayOffset"));
                out.add(o);
            }
            out.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            return Store.toArray(Store.page(out, call.pageNumber(), call.pageSize()));
        });

        // SAPI.getUserWelfareInfo(GameUserWelfareRequest{id}) -> GameUserWelfareInfoResponse: one
        // of the user's applications with its welfare and the role's recharge in its window.
        s.route("/game/api/welfare/getUserWelfareInfo", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            JsonObject a = store.find("welfareApplications", call.str("id"));
            if (a == null || !Store.str(user, "id").equals(Store.str(a, "userId"))) {
                throw ApiException.notFound("申请不存在");
            }
            JsonObject w = store.require("welfares", Store.str(a, "welfareId"), "福利不存在");
            JsonObject game = store.find("games", Store.str(w, "gameId"));
            JsonObject o = Store.pick(a, "id", "userId", "playerName", "role", "zone", "welfareSn", "auditStatus");
            o.addProperty("createTime", time(store, a, "createTime", "dayOffset"));
            o.addProperty("gameName", Store.str(game, "name"));
            o.addProperty("gameIcon", Store.str(game, "icon"));
            o.addProperty("welfareName", Store.str(w, "name"));
            JsonObject info = welfareInfo(store, w);
            for (String k : new String[]{"activityBeginTime", "activityEndTime", "activityTemplate", "cumRechargeTimeType",
                    "sendTime", "sendType", "activityContent", "welfareContentList", "cpAudit", "pmAudit"}) {
                if (info.has(k)) {
                    o.add(k, info.get(k));
                }
            }
            o.addProperty("gmTotalRecharge", recharged(store, w, Store.str(a, "playerId"), appliedDay(store, a)));
            return o;
        });
    }

    // ---- saving-money card ----

    /** The kind (seed memberCardTypes) of a user's card. */
    private static JsonObject cardType(Store store, JsonObject card) {
        return store.find("memberCardTypes", Store.str(card, "typeId"));
    }

    private static long startTime(Store store, JsonObject card) {
        return time(store, card, "startTime", "startDay");
    }

    /** Midnight after the card's last day. */
    private static long expireTime(Store store, JsonObject card) {
        return plusDays(startTime(store, card), Store.integer(cardType(store, card), "days", 0));
    }

    /** The user's card that ends last (a renewed card starts where the running one ends), or null. */
    private static JsonObject latestCard(Store store, String userId) {
        JsonObject latest = null;
        for (JsonObject c : store.where("memberCards", "userId", userId)) {
            if (latest == null || expireTime(store, c) > expireTime(store, latest)) {
                latest = c;
            }
        }
        return latest;
    }

    /** The user's card that covers the day (its midnight), or null. */
    private static JsonObject cardOn(Store store, String userId, long day) {
        for (JsonObject c : store.where("memberCards", "userId", userId)) {
            if (startTime(store, c) <= day && day < expireTime(store, c)) {
                return c;
            }
        }
        return null;
    }

    /** The user's claim of that day (its midnight), or null. */
    private static JsonObject claim(Store store, String userId, long day) {
        for (JsonObject c : store.where("cardClaims", "userId", userId)) {
            if (dayOf(time(store, c, "receiveDate", "day")) == day) {
                return c;
            }
        }
        return null;
    }

    /**
     * The user's cards as GameUserResponse reports them: memberCardStatus USERED while a card covers
     * today, EXPIRE once the last has ended, NOTOPEN without one; maxReceiveCardValue the value of the
     * kind of the card that ends last (0 without one).
     */
    static void cardFields(Store store, JsonObject view) {
        String userId = Store.str(view, "id");
        JsonObject last = latestCard(store, userId);
        view.addProperty("memberCardStatus", cardOn(store, userId, store.dayStart(0)) != null ? "USERED"
                : last != null ? "EXPIRE" : "NOTOPEN");
        view.addProperty("maxReceiveCardValue", last == null ? 0 : Store.integer(cardType(store, last), "value", 0));
    }

    private static int claimedCoins(Store store, JsonObject card) {
        int sum = 0;
        for (JsonObject c : store.where("cardClaims", "cardId", Store.str(card, "id"))) {
            sum += Store.integer(c, "coins", 0);
        }
        return sum;
    }

    // ---- orders and coins ----

    /**
     * BUY_CARD: levelId is a card kind, at its amount, real name required; paid: the user's running
     * card is extended by it, else a new card starts today.
     */
    private static final class CardOrder implements GiftRoutes.OrderType {
        @Override
        public void check(Store store, JsonObject user, JsonObject order) throws ApiException {
            realName(user);
            JsonObject kind = store.require("memberCardTypes", Store.str(order, "levelId"), "省钱卡不存在");
            if (Math.abs(kind.get("amount").getAsDouble() - order.get("price").getAsDouble()) > 0.001) {
                throw ApiException.bad("订单金额有误");
            }
            order.addProperty("subject", "省钱卡" + Store.str(kind, "type"));
        }

        @Override
        public void deliver(Store store, JsonObject user, JsonObject order) {
            String userId = Store.str(user, "id");
            JsonObject running = latestCard(store, userId);
            JsonObject card = new JsonObject();
            card.addProperty("id", store.nextId("card"));
            card.addProperty("userId", userId);
            card.addProperty("typeId", Store.str(order, "levelId"));
            card.addProperty("orderNo", Store.str(order, "orderNo"));
            card.addProperty("startTime", running != null && expireTime(store, running) > store.now()
                    ? expireTime(store, running) : store.dayStart(0));
            store.list("memberCards").add(card);
        }
    }

    /**
     * RECHARGE_COINS: levelId is a recharge level at its price (its coins and gift coins), or
     * without one a price of at least 1 yuan buying price * 10 coins; real name required; paid:
     * the coins are the user's and the statement shows them.
     */
    private static final class CoinsOrder implements GiftRoutes.OrderType {
        @Override
        public void check(Store store, JsonObject user, JsonObject order) throws ApiException {
            realName(user);
            double price = order.get("price").getAsDouble();
            String levelId = Store.str(order, "levelId");
            if (levelId != null) {
                JsonObject level = store.require("coinLevels", levelId, "充值档位不存在");
                if (!Store.bool(level, "state", true) || Math.abs(level.get("price").getAsDouble() - price) > 0.001) {
                    throw ApiException.bad("订单金额有误");
                }
            } else if (price < 1 || Math.abs(price * 10 - Math.round(price * 10)) > 0.001) {
                throw ApiException.bad("平台币需10个起充");
            }
            order.addProperty("subject", "平台币充值");
        }

        @Override
        public void deliver(Store store, JsonObject user, JsonObject order) {
            String levelId = Store.str(order, "levelId");
            double price = order.get("price").getAsDouble();
            JsonObject level = levelId == null ? null : store.find("coinLevels", levelId);
            int coins = level != null ? Store.integer(level, "coins", 0) : (int) Math.round(price * 10);
            int give = level != null ? Store.integer(level, "give", 0) : 0;
            user.addProperty("platform_coins", Store.integer(user, "platform_coins", 0) + coins);
            user.addProperty("give_coins", Store.integer(user, "give_coins", 0) + give);
            coinRecord(store, Store.str(user, "id"), "充值", Store.str(order, "orderNo"), price, coins, give);
        }
    }

    private static void realName(JsonObject user) throws ApiException {
        String idCard = Store.str(user, "IDCard");
        if (idCard == null || idCard.trim().isEmpty()) {
            throw ApiException.bad("根据国家规定，游戏用户需要实名认证");
        }
    }

    private static void coinRecord(Store store, String userId, String type, String orderNo, double amount, int coins, int give) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("coin"));
        r.addProperty("userId", userId);
        r.addProperty("orderNo", orderNo);
        r.addProperty("amount", amount);
        r.addProperty("coins", "+" + (coins + give));
        r.addProperty("type", type);
        r.addProperty("changeState", true);
        r.addProperty("giveCoins", give);
        r.addProperty("createTime", store.now());
        store.list("coinRecords").add(r);
    }

    // ---- rebates ----

    /** The welfare of the body's welfareId (and gameId, when given). */
    private static JsonObject welfare(Call call) throws ApiException {
        JsonObject w = call.store().find("welfares", call.str("welfareId"));
        String gameId = call.str("gameId");
        if (w == null || gameId != null && !gameId.equals(Store.str(w, "gameId"))) {
            throw ApiException.notFound("福利不存在");
        }
        return w;
    }

    private static boolean canJoin(Store store, JsonObject w) {
        return Store.bool(w, "canJoin", true) && store.now() < time(store, w, "activityEndTime", "endDay");
    }

    /** A welfare as GameWelfareResponse reads it. */
    private static JsonObject welfareInfo(Store store, JsonObject w) {
        JsonObject o = Store.pick(w, "id", "gameId", "name", "specialRemark", "activityTemplate", "cumRechargeTimeType",
                "sendTime", "sendType", "autoSend", "screenShot", "playerImgList", "activityContent", "welfareContentList",
                "cpAudit", "pmAudit");
        o.addProperty("activityBeginTime", time(store, w, "activityBeginTime", "beginDay"));
        o.addProperty("activityEndTime", time(store, w, "activityEndTime", "endDay"));
        o.addProperty("canJoin", canJoin(store, w));
        return o;
    }

    /** True when the welfare sums a single day (a daily template, or an optional-day window). */
    private static boolean daily(JsonObject w) {
        String timeType = Store.str(w, "cumRechargeTimeType");
        return "WELFARE".equals(Store.str(w, "activityTemplate"))
                || "STARTOPTIONALDAY".equals(timeType) || "DURATIONOPTIONALDAY".equals(timeType);
    }

    /** The midnight of the applied day (the request's applyRechargeTime, else today); 0 for a whole-window welfare. */
    private static long applyDay(Store store, JsonObject w, Call call) throws ApiException {
        if (!daily(w)) {
            return 0;
        }
        long t = Long.parseLong(call.str("applyRechargeTime", "0"));
        return dayOf(t > 0 ? t : store.now());
    }

    /** The day an application is for (seeded: applyDayOffset; 0 for a whole-window welfare). */
    private static long appliedDay(Store store, JsonObject a) {
        return a.has("applyDay") ? a.get("applyDay").getAsLong()
                : a.has("applyDayOffset") ? store.dayStart(a.get("applyDayOffset").getAsInt()) : 0;
    }

    /** What the role has recharged in the welfare's window (the given day, or the whole activity). */
    private static double recharged(Store store, JsonObject w, String playerId, long day) {
        long from = time(store, w, "activityBeginTime", "beginDay");
        long to = time(store, w, "activityEndTime", "endDay");
        if (daily(w) && day > 0) {
            from = Math.max(from, day);
            to = Math.min(to, plusDays(day, 1));
        }
        double sum = 0;
        for (JsonObject r : store.where("playerRecharges", "playerId", playerId)) {
            long t = time(store, r, "time", "dayOffset") + 12 * 3600 * 1000L;
            if (t >= from && t < to) {
                sum += r.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** The least recharge that earns something: the lowest tier, or the minimum of ACTIVITY2. */
    private static double threshold(JsonObject w) {
        if ("ACTIVITY2".equals(Store.str(w, "activityTemplate"))) {
            return w.getAsJsonObject("activityContent").get("money").getAsDouble();
        }
        double least = Double.MAX_VALUE;
        for (JsonObject tier : Store.objects(Store.array(w, "welfareContentList"))) {
            least = Math.min(least, tier.get("chargeLimit").getAsDouble());
        }
        return least;
    }

    /** Why the user's role cannot apply for the welfare (as the app shows it), or null. */
    private static String applyProblem(Store store, JsonObject user, JsonObject w, Call call) throws ApiException {
        JsonObject player = player(store, call.str("playerId"));
        if (player == null || !Store.str(user, "id").equals(Store.str(player, "userId"))
                || !Store.str(w, "gameId").equals(Store.str(player, "gameId"))) {
            return "请选择本游戏的角色";
        }
        if (!canJoin(store, w)) {
            return "活动已结束";
        }
        long day = applyDay(store, w, call);
        if (day > 0 && (plusDays(day, 1) <= time(store, w, "activityBeginTime", "beginDay") || day >= time(store, w, "activityEndTime", "endDay"))) {
            return "所选日期不在活动时间内";
        }
        double missing = threshold(w) - recharged(store, w, Store.str(player, "id"), day);
        if (missing > 0) {
            return "充值未达标，还需充值" + missing + "元";
        }
        return null;
    }

    /** A role (GiftRoutes' gamePlayers) by id, or null. */
    private static JsonObject player(Store store, String id) {
        return store.find("gamePlayers", id);
    }

    private static String remark(String auditStatus) {
        switch (String.valueOf(auditStatus)) {
            case "PLATFORMAUDIT":
                return "已达标，等待平台审核";
            case "CPAUDIT":
                return "平台审核通过，等待游戏商审核";
            case "ISSUED":
                return "福利已发放，请在游戏中兑换";
            case "ADDSUED":
                return "福利追加发放中";
            default:
                return "充值累计中";
        }
    }

    // ---- times ----

    /** The absolute time of the key, else the midnight of the relative-day key (0 when neither is there). */
    private static long time(Store store, JsonObject o, String absoluteKey, String dayKey) {
        JsonElement t = o == null ? null : o.get(absoluteKey);
        if (t != null && t.isJsonPrimitive()) {
            return t.getAsLong();
        }
        return o != null && o.has(dayKey) ? store.dayStart(o.get(dayKey).getAsInt()) : 0;
    }

    /** The midnight that begins the day of the moment (this machine's time zone). */
    private static long dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The same time of day, days later (or earlier). */
    private static long plusDays(long millis, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
