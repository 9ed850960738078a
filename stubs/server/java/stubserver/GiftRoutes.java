// Part of the stand-in for the app's backend (see SapiServer): the paths of gift packs, coupons and payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gift packs (a game's packs, claims, my gift bag), game coupons for a chosen role, the coupon
 * centre's platform coupons, the user's vouchers, coupon packs and the orders that buy them.
 * Orders stay unpaid: no payment provider reaches this server, so only a test sets one paid
 * (orders[].state); the next order-state query then delivers what was bought.
 */
final class GiftRoutes {

    private GiftRoutes() {
    }

    private static final long DAY = 86_400_000L;

    /** What one order type checks when an order is created and does once it is paid. */
    interface OrderType {
        /** Checks the order (fields of GameOrderRequest) and may fill it (e.g. "subject"). */
        void check(Store store, JsonObject user, JsonObject order) throws ApiException;

        /** Gives the user what the paid order bought. */
        void deliver(Store store, JsonObject user, JsonObject order);
    }

    /** The order types by PayType name; another area registers its own types here. */
    static final Map<String, OrderType> ORDER_TYPES = new LinkedHashMap<>();

    static void register(SapiServer s) {
        ORDER_TYPES.put("BUY_COUPON_PACK", new CouponPackOrder());

        // ---- gift packs

        // SAPI.getGameGiftPackList(GameGiftPackRequest{gameId}) -> List<GameGiftPackResponse>: the
        // game's packs; isGet and the code are the user's (none without a token).
        s.route("/game/api/giftpack/getList", call -> {
            String gameId = call.str("gameId");
            if (gameId == null) {
                throw ApiException.bad("缺少游戏id");
            }
            JsonObject user = call.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonObject p : call.store().where("giftPacks", "gameId", gameId)) {
                out.add(packView(call.store(), p, user));
            }
            return out;
        });

        // SAPI.getGiftPackInfo(GameGiftPackRequest{gitfPackId}) -> GameGiftPackResponse.
        s.route("/game/api/giftpack/getInfo", call -> packView(call.store(),
                call.store().require("giftPacks", call.str("gitfPackId"), "礼包不存在"), call.userOrNull()));

        // SAPI.getGameGiftPack(GameGiftPackRequest{gameId, gitfPackId}) -> String: claims the pack
        // for the user and answers its new code; once per user, while the stock lasts.
        s.route("/game/api/giftpack/receive", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject pack = st.require("giftPacks", call.str("gitfPackId"), "礼包不存在");
            if (claimOf(st, pack, user) != null) {
                throw ApiException.bad("您已领取过该礼包");
            }
            int stock = Store.integer(pack, "stock", 0);
            if (stock <= 0) {
                throw ApiException.bad("礼包已领完");
            }
            pack.addProperty("stock", stock - 1);
            JsonObject claim = new JsonObject();
            claim.addProperty("id", st.nextId("gc-"));
            claim.addProperty("userId", Store.str(user, "id"));
            claim.addProperty("packId", Store.str(pack, "id"));
            claim.addProperty("giftBagSn", Long.toString(Math.abs((Store.str(pack, "id") + claim.get("id")).hashCode()) + st.now() % 100000L, 36).toUpperCase());
            claim.addProperty("time", st.now());
            st.list("giftClaims").add(claim);
            return Store.str(claim, "giftBagSn");
        });

        // SAPI.getGifPack -> List<GameUserGiftPackResponse>: the user's claimed packs, newest first.
        s.route("/game/api/user/giftpack", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonArray out = new JsonArray();
            List<JsonObject> claims = st.where("giftClaims", "userId", Store.str(user, "id"));
            for (int i = claims.size() - 1; i >= 0; i--) {
                JsonObject pack = st.find("giftPacks", Store.str(claims.get(i), "packId"));
                if (pack == null) {
                    continue;
                }
                JsonObject game = st.find("games", Store.str(pack, "gameId"));
                JsonObject o = Store.pick(pack, "name", "endTime");
                o.addProperty("gameName", Store.str(game, "name"));
                o.addProperty("gameIcon", Store.str(game, "icon"));
                o.addProperty("giftBagSn", Store.str(claims.get(i), "giftBagSn"));
                out.add(o);
            }
            return out;
        });

        // ---- game coupons for a role

        // SAPI.getUserPlayer(GameRequest{gameId}) -> List<GamePlayerResponse>: the user's roles in
        // the game (all games without one).
        s.route("/game/api/user/myPlayer", call -> {
            JsonObject user = call.user();
            String gameId = call.str("gameId");
            JsonArray out = new JsonArray();
            for (JsonObject p : call.store().where("gamePlayers", "userId", Store.str(user, "id"))) {
                if (gameId == null || gameId.equals(Store.str(p, "gameId"))) {
                    out.add(playerView(call.store(), p));
                }
            }
            return out;
        });

        // SAPI.getDefaultCouponPlayer(DefaultCouponPlayerRequest{gameId}) -> GamePlayerResponse:
        // the role the user chose for the game's coupons (playerId), null when none was chosen.
        s.route("game/api/user/getDefaultCouponPlayer", call -> {
            JsonObject user = call.user();
            JsonObject choice = defaultPlayer(call.store(), user, call.str("gameId"));
            if (choice == null) {
                return null;
            }
            JsonObject player = call.store().find("gamePlayers", Store.str(choice, "playerId"));
            JsonObject o = player == null ? new JsonObject() : playerView(call.store(), player);
            o.addProperty("id", Store.str(choice, "id"));
            o.addProperty("playerId", Store.str(choice, "playerId"));
            return o;
        });

        // SAPI.saveDefaultCouponPlayer(DefaultCouponPlayerRequest{gameId, playerId}) -> String.
        s.route("game/api/user/saveDefaultCouponPlayer", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            String gameId = call.str("gameId");
            JsonObject player = ownPlayer(st, user, call.str("playerId"), gameId);
            JsonObject choice = defaultPlayer(st, user, gameId);
            if (choice == null) {
                choice = new JsonObject();
                choice.addProperty("id", st.nextId("dp-"));
                choice.addProperty("userId", Store.str(user, "id"));
                choice.addProperty("gameId", gameId);
                st.list("defaultCouponPlayers").add(choice);
            }
            choice.addProperty("playerId", Store.str(player, "id"));
            return "设置成功";
        });

        // SAPI.getGameCouponList(GameCouponRequest{gameId, playerId}) -> List<GameUserCouponResponse>:
        // the game's coupons; get tells whether the role (else the user) holds one.
        s.route("/game/api/coupon/getList", call -> {
            String gameId = call.str("gameId");
            if (gameId == null) {
                throw ApiException.bad("缺少游戏id");
            }
            Store st = call.store();
            JsonObject user = call.userOrNull();
            String playerId = call.str("playerId");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("coupons", "gameId", gameId)) {
                boolean got = false;
                if (user != null) {
                    for (JsonObject uc : st.where("userCoupons", "couponId", Store.str(c, "id"))) {
                        got |= Store.str(user, "id").equals(Store.str(uc, "userId"))
                                && (playerId == null || playerId.equals(Store.str(uc, "playerId")));
                    }
                }
                out.add(couponView(st, c, got));
            }
            return out;
        });

        // SAPI.getUniqueGameCouponV2(GameCouponRequest{gameId, couponId, playerId}) ->
        // GameUserCouponResponse: one coupon for the chosen role, once per role, while stock lasts.
        s.route("/game/api/coupon/V2/receive", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject coupon = st.require("coupons", call.str("couponId"), "代金券不存在");
            if (call.str("playerId") == null) {
                throw ApiException.bad("请先选择游戏小号");
            }
            JsonObject player = ownPlayer(st, user, call.str("playerId"), Store.str(coupon, "gameId"));
            for (JsonObject uc : st.where("userCoupons", "couponId", Store.str(coupon, "id"))) {
                if (Store.str(player, "id").equals(Store.str(uc, "playerId"))) {
                    throw ApiException.bad("该小号已领取过此代金券");
                }
            }
            takeStock(coupon);
            JsonObject uc = holding(st, user, coupon, null);
            uc.addProperty("playerId", Store.str(player, "id"));
            return heldView(st, uc);
        });

        // ---- coupon centre

        // SAPI.coupongetCouponTagList -> List<CouponRedemptionTagVo>.
        s.route("game/api/coupon/getCouponTagList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.objects(call.store().list("couponTags"))) {
                out.add(Store.pick(t, "id", "name", "remark"));
            }
            return out;
        });

        // SAPI.CouponRedemptionResponse(GameCouponRequest{couponTag, pageNumber, pageSize}) ->
        // CouponRedemptionResponse: rule, cover, tags and one page of the tag's rows (ALL: every row).
        s.route("/game/api/coupon/V2/getPlatformCouponList", call -> {
            Store st = call.store();
            JsonObject user = call.userOrNull();
            String tag = call.str("couponTag", "ALL");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : Store.objects(st.list("couponGears"))) {
                if ("ALL".equals(tag) || tag.equals(Store.str(g, "tag"))) {
                    rows.add(gearView(st, g, user));
                }
            }
            JsonObject centre = st.obj("couponCentre");
            JsonObject o = Store.pick(centre, "rule", "cover", "remark");
            JsonArray tags = new JsonArray();
            for (JsonObject t : Store.objects(st.list("couponTags"))) {
                tags.add(Store.pick(t, "id", "name", "remark"));
            }
            o.add("tags", tags);
            o.add("list", Store.toArray(Store.page(rows, call.pageNumber(), call.pageSize())));
            return o;
        });

        // SAPI.receivePlatformCoupon(GameCouponRequest{couponIds}) -> GameUserCouponResponse:
        // claims each named copy (KIND-n), or every copy of a named kind, that the user lacks;
        // real name required. Answers the first coupon claimed.
        s.route("/game/api/coupon/V2/receivePlatformCoupon", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            if (isEmpty(Store.str(user, "IDCard"))) {
                throw ApiException.bad("请先实名认证");
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement e : Store.array(call.body(), "couponIds")) {
                ids.add(e.getAsString());
            }
            if (ids.isEmpty()) {
                throw ApiException.bad("请选择要领取的代金券");
            }
            Map<String, JsonObject> copies = new LinkedHashMap<>();
            for (String id : ids) {
                JsonObject kind = st.find("platformCoupons", id);
                int dash = id.lastIndexOf('-');
                if (kind == null && dash > 0) {
                    kind = st.find("platformCoupons", id.substring(0, dash));
                }
                if (kind == null) {
                    throw ApiException.notFound("代金券不存在");
                }
                for (String child : childIds(kind)) {
                    if ((child.equals(id) || id.equals(Store.str(kind, "id"))) && heldCopy(st, user, child) == null) {
                        copies.put(child, kind);
                    }
                }
            }
            if (copies.isEmpty()) {
                throw ApiException.bad("您已领取过该代金券");
            }
            for (JsonObject kind : copies.values()) {
                if (Store.integer(kind, "occupiedNum", 0) <= 0) {
                    throw ApiException.bad("代金券已领完");
                }
            }
            JsonObject first = null;
            for (Map.Entry<String, JsonObject> e : copies.entrySet()) {
                takeStock(e.getValue());
                JsonObject uc = holding(st, user, e.getValue(), e.getKey());
                if (first == null) {
                    first = uc;
                }
            }
            return heldView(st, first);
        });

        // ---- my vouchers

        // SAPI.getCouPon -> List<GameUserCouponResponse>: every coupon the user holds, newest
        // first; status NOTUSE turns EXPIRE once its end has passed.
        s.route("/game/api/user/V2/coupon", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonArray out = new JsonArray();
            List<JsonObject> held = st.where("userCoupons", "userId", Store.str(user, "id"));
            for (int i = held.size() - 1; i >= 0; i--) {
                out.add(heldView(st, held.get(i)));
            }
            return out;
        });

        // ---- coupon packs

        // SAPI.couponPackGetList -> GameCouponPackResponse: the rule and the packs for sale;
        // hasCanBuy -2 for a pack limited to one that the user already holds.
        s.route("game/api/couponPack/getList", call -> {
            Store st = call.store();
            JsonObject user = call.userOrNull();
            JsonObject o = new JsonObject();
            o.addProperty("rule", Store.str(st.obj("couponPackConfig"), "rule"));
            JsonArray packs = new JsonArray();
            for (JsonObject p : Store.objects(st.list("couponPacks"))) {
                JsonObject v = Store.pick(p, "id", "name", "packValue", "price", "originalPrice", "days", "type",
                        "hasBuyLimit", "tip", "specialTip", "remark", "rule");
                v.addProperty("hasCanBuy", user != null && Store.bool(p, "hasBuyLimit", false)
                        && activePack(st, user, Store.str(p, "id")) != null ? -2 : 1);
                JsonArray coupons = new JsonArray();
                for (JsonObject c : Store.objects(Store.array(p, "coupons"))) {
                    JsonObject kind = st.find("platformCoupons", Store.str(c, "couponId"));
                    JsonObject cv = Store.pick(kind, "couponName", "days", "discountAmount");
                    cv.add("couponId", c.get("couponId"));
                    cv.add("num", c.get("num"));
                    cv.addProperty("receiveLimit", Store.str(c, "receiveLimit"));
                    coupons.add(cv);
                }
                v.add("coupons", coupons);
                packs.add(v);
            }
            o.add("packs", packs);
            return o;
        });

        // SAPI.getNoPlatCouponPaySpecialTips -> NoPlatCouponPaySpecialTipsResponse{data}.
        s.route("/game/api/gameInfo/getNoPlatCouponPaySpecialTips", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("data", Store.str(call.store().obj("couponPackConfig"), "payTip"));
            return o;
        });

        // SAPI.getNoReceives -> GameUserCouponPackResponse: the user's packs still valid, each
        // with its coupons (logId, state 0 unclaimed / 1 claimed), their total value and the
        // latest end; null when the user holds none.
        s.route("game/api/couponPack/getNoReceives", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            settle(st);
            JsonArray infos = new JsonArray();
            double amount = 0;
            long end = 0;
            for (JsonObject up : st.where("userCouponPacks", "userId", Store.str(user, "id"))) {
                if (up.get("endDate").getAsLong() < st.now()) {
                    continue;
                }
                JsonObject pack = st.find("couponPacks", Store.str(up, "packId"));
                JsonObject info = new JsonObject();
                info.addProperty("userPackId", Store.str(up, "id"));
                info.addProperty("packName", Store.str(pack, "name"));
                info.addProperty("type", Store.integer(pack, "type", 0));
                boolean finished = true;
                JsonArray coupons = new JsonArray();
                for (JsonObject log : Store.objects(Store.array(up, "logs"))) {
                    JsonObject kind = st.find("platformCoupons", Store.str(log, "couponId"));
                    JsonObject c = Store.pick(kind, "couponName", "days", "discountAmount");
                    c.add("couponId", log.get("couponId"));
                    c.add("num", log.get("num"));
                    c.add("logId", log.get("id"));
                    int state = Store.integer(log, "state", 0);
                    c.addProperty("state", state);
                    if (log.has("receiveDate")) {
                        c.add("receiveDate", log.get("receiveDate"));
                        c.addProperty("showDate", Store.format(log.get("receiveDate").getAsLong(), "yyyy-MM-dd") + " 已领取");
                    } else {
                        c.addProperty("showDate", "领取后" + Store.integer(kind, "days", 0) + "天内有效");
                    }
                    c.addProperty("receiveLimit", Store.str(log, "receiveLimit"));
                    finished &= state == 1;
                    coupons.add(c);
                }
                info.addProperty("hasReceiveFinish", finished);
                info.add("coupons", coupons);
                infos.add(info);
                amount += pack == null ? 0 : pack.get("packValue").getAsDouble();
                end = Math.max(end, up.get("endDate").getAsLong());
            }
            if (infos.size() == 0) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(user, "id"));
            o.addProperty("nickname", Store.str(user, "nickname"));
            o.addProperty("headPortrait", Store.str(user, "headPortrait"));
            o.addProperty("couponPackAmount", amount);
            o.addProperty("couponPackEndDate", end);
            o.addProperty("tip", Store.str(st.obj("couponPackConfig"), "payTip"));
            o.add("couponInfos", infos);
            return o;
        });

        // SAPI.getCouponPackReceive(GameReceiveCouponPackRequest{userPackId, logId}) -> String:
        // claims the log's coupons, or (no logId) every unclaimed coupon of the pack.
        s.route("game/api/couponPack/receive", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject up = st.require("userCouponPacks", call.str("userPackId"), "券包不存在");
            if (!Store.str(user, "id").equals(Store.str(up, "userId"))) {
                throw ApiException.notFound("券包不存在");
            }
            if (up.get("endDate").getAsLong() < st.now()) {
                throw ApiException.bad("券包已过期");
            }
            String logId = call.str("logId");
            int claimed = 0;
            for (JsonObject log : Store.objects(Store.array(up, "logs"))) {
                if (logId != null && !logId.equals(Store.str(log, "id"))) {
                    continue;
                }
                if (Store.integer(log, "state", 0) == 1) {
                    if (logId != null) {
                        throw ApiException.bad("该代金券已领取");
                    }
                    continue;
                }
                JsonObject kind = st.find("platformCoupons", Store.str(log, "couponId"));
                for (int n = 0; n < Store.integer(log, "num", 1); n++) {
                    holding(st, user, kind, null).addProperty("userPackId", Store.str(up, "id"));
                }
                log.addProperty("state", 1);
                log.addProperty("receiveDate", st.now());
                claimed++;
            }
            if (claimed == 0) {
                throw logId == null ? ApiException.bad("券包内代金券已全部领取") : ApiException.notFound("代金券不存在");
            }
            return "领取成功";
        });

        // ---- orders

        // SAPI.getAppAliPay(GameOrderRequest) -> SmallProgramWxBean{orderNo, payWay ALI_PAY,
        // responseBody: the order string Alipay's PayTask takes}.
        s.route("/game/api/payment/v2/appAliPay", call -> {
            JsonObject order = newOrder(call, "ALI_PAY");
            // This order string carries just four fields and no sign, whereas Alipay's app payment
            // takes a signed order string, with the order details in biz_content.
            return payBean(order, "ALI_PAY", "app_id=" + Store.str(call.store().obj("payment"), "wxAppId")
                    + "&method=alipay.trade.app.pay&out_trade_no=" + Store.str(order, "orderNo")
                    + "&total_amount=" + Store.str(order, "price") + "&subject=" + Store.str(order, "subject"));
        });

        // SAPI.getAppWXPay(GameOrderRequest) -> SmallProgramWxBean whose payWay is payment.wxPayWay:
        // WX_PAY (responseBody: WXPayBean JSON), WX_MINI_PAY (the mini program to open) or H5_PAY
        // (the cashier page of this server).
        s.route("/game/api/payment/v2/appWXPay", call -> {
            JsonObject pay = call.store().obj("payment");
            String way = Store.str(pay, "wxPayWay") == null ? "WX_PAY" : Store.str(pay, "wxPayWay");
            JsonObject order = newOrder(call, way);
            String orderNo = Store.str(order, "orderNo");
            JsonObject body = new JsonObject();
            if ("WX_MINI_PAY".equals(way)) {
                body.addProperty("wx_app_id", Store.str(pay, "wxMiniAppId"));
                body.addProperty("gh_ori_id", Store.str(pay, "wxMiniOriginalId"));
                body.addProperty("path_url", "pages/pay/index?orderNo=" + orderNo);
                body.addProperty("miniProgramType", "0");
            } else if ("H5_PAY".equals(way)) {
                return payBean(order, way, s.baseUrl() + "/pages/pay.html?orderNo=" + orderNo);
            } else {
                body.addProperty("appid", Store.str(pay, "wxAppId"));
                body.addProperty("partnerid", Store.str(pay, "wxPartnerId"));
                // The prepay id is built here from the order number, whereas with WeChat Pay it
                // comes back from WeChat's order API. The sign below is only the uppercase hex of
                // Java's String.hashCode over the order number and partner id, whereas WeChat Pay
                // signs the app payment fields with the merchant's key.
                body.addProperty("prepayid", "wx" + orderNo);
                body.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
                body.addProperty("timestamp", String.valueOf(call.store().now() / 1000));
                body.addProperty("package", "Sign=WXPay");
                body.addProperty("sign", Integer.toHexString((orderNo + Store.str(pay, "wxPartnerId")).hashCode()).toUpperCase());
            }
            return payBean(order, way, body.toString());
        });

        // SAPI.getOrderState(OrderStateRequest{orderNo}) -> OrderStateResponse{state}: whether the
        // user's order is paid (a paid order is delivered first).
        s.route("/game/api/order/getState", call -> {
            JsonObject user = call.user();
            Store st = call.store();
            JsonObject order = findOrder(st, call.str("orderNo"));
            if (order == null || !Store.str(user, "id").equals(Store.str(order, "userId"))) {
                throw ApiException.notFound("订单不存在");
            }
            settle(st);
            JsonObject o = new JsonObject();
            o.addProperty("state", Store.bool(order, "state", false));
            return o;
        });
    }

    // ---- gift packs

    private static JsonObject claimOf(Store st, JsonObject pack, JsonObject user) {
        if (user == null) {
            return null;
        }
        for (JsonObject c : st.where("giftClaims", "packId", Store.str(pack, "id"))) {
            if (Store.str(user, "id").equals(Store.str(c, "userId"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject packView(Store st, JsonObject pack, JsonObject user) {
        JsonObject o = Store.pick(pack, "id", "gameId", "category", "name", "content", "function", "condition",
                "hasCondition", "beginTime", "endTime", "createTime", "remark");
        JsonObject game = st.find("games", Store.str(pack, "gameId"));
        o.addProperty("gameName", Store.str(game, "name"));
        o.addProperty("gameIcon", Store.str(game, "icon"));
        JsonObject claim = claimOf(st, pack, user);
        o.addProperty("isGet", claim != null);
        o.addProperty("giftPackSn", claim == null ? null : Store.str(claim, "giftBagSn"));
        o.addProperty("type", claim == null && Store.integer(pack, "stock", 0) > 0);
        return o;
    }

    // ---- roles

    private static JsonObject playerView(Store st, JsonObject p) {
        JsonObject o = Store.pick(p, "id", "userId", "gameId", "nickname", "createTime");
        o.addProperty("playerId", Store.str(p, "id"));
        JsonObject game = st.find("games", Store.str(p, "gameId"));
        o.addProperty("gameName", Store.str(game, "name"));
        o.addProperty("gameIcon", Store.str(game, "icon"));
        o.addProperty("state", true);
        return o;
    }

    private static JsonObject defaultPlayer(Store st, JsonObject user, String gameId) throws ApiException {
        if (gameId == null) {
            throw ApiException.bad("缺少游戏id");
        }
        for (JsonObject d : st.where("defaultCouponPlayers", "userId", Store.str(user, "id"))) {
            if (gameId.equals(Store.str(d, "gameId"))) {
                return d;
            }
        }
        return null;
    }

    /** The user's role of that id in the game; 400 when it is someone else's or another game's. */
    private static JsonObject ownPlayer(Store st, JsonObject user, String playerId, String gameId) throws ApiException {
        JsonObject p = st.find("gamePlayers", playerId);
        if (p == null || !Store.str(user, "id").equals(Store.str(p, "userId")) || (gameId != null && !gameId.equals(Store.str(p, "gameId")))) {
            throw ApiException.bad("游戏小号不存在");
        }
        return p;
    }

    // ---- coupons

    private static JsonObject couponView(Store st, JsonObject kind, boolean got) {
        JsonObject o = Store.pick(kind, "id", "gameId", "couponName", "remark", "availableTitle", "receiveLimitRemark",
                "couponType", "type", "beginTime", "endTime", "activityBeginTime", "activityEndTime", "fillMoney",
                "discountAmount", "days", "count", "occupiedNum", "expiryType", "disableGameIds");
        if (kind.has("gameId")) {
            o.addProperty("gameName", Store.str(st.find("games", Store.str(kind, "gameId")), "name"));
        } else {
            o.addProperty("couponType", "PLATFORMTYPE");
            o.addProperty("type", "ALL");
            o.addProperty("availableTitle", "适用游戏");
        }
        o.addProperty("get", got);
        return o;
    }

    private static List<String> childIds(JsonObject kind) {
        List<String> out = new ArrayList<>();
        for (int n = 1; n <= Math.max(1, Store.integer(kind, "count", 1)); n++) {
            out.add(Store.str(kind, "id") + "-" + n);
        }
        return out;
    }

    private static JsonObject heldCopy(Store st, JsonObject user, String childId) {
        if (user == null) {
            return null;
        }
        for (JsonObject uc : st.where("userCoupons", "childId", childId)) {
            if (Store.str(user, "id").equals(Store.str(uc, "userId"))) {
                return uc;
            }
        }
        return null;
    }

    /** A platform kind for the centre: get when the user holds every copy; the copies as childList. */
    private static JsonObject kindView(Store st, JsonObject kind, JsonObject user) {
        JsonArray children = new JsonArray();
        boolean all = true;
        for (String child : childIds(kind)) {
            JsonObject c = couponView(st, kind, heldCopy(st, user, child) != null);
            c.addProperty("id", child);
            c.addProperty("count", 1);
            all &= c.get("get").getAsBoolean();
            children.add(c);
        }
        JsonObject o = couponView(st, kind, all);
        o.add("childList", children);
        return o;
    }

    private static JsonObject gearView(Store st, JsonObject gear, JsonObject user) {
        JsonObject o = Store.pick(gear, "id", "tag", "isGroup", "discountAmount", "fillMoney", "receiveLimitRemark");
        JsonArray kinds = new JsonArray();
        int count = 0;
        int left = 0;
        boolean all = true;
        long begin = Long.MAX_VALUE;
        long end = 0;
        for (JsonElement id : Store.array(gear, "couponIds")) {
            JsonObject kind = st.find("platformCoupons", id.getAsString());
            if (kind == null) {
                continue;
            }
            JsonObject v = kindView(st, kind, user);
            kinds.add(v);
            count += Math.max(1, Store.integer(kind, "count", 1));
            left += Store.integer(kind, "occupiedNum", 0);
            all &= v.get("get").getAsBoolean();
        }
        o.addProperty("count", count);
        o.addProperty("occupiedNum", left);
        o.addProperty("isGet", all);
        o.addProperty("activityBeginTime", 1704067200000L);
        o.addProperty("activityEndTime", 1924905600000L);
        o.add("childList", kinds);
        return o;
    }

    private static void takeStock(JsonObject kind) throws ApiException {
        int left = Store.integer(kind, "occupiedNum", 0);
        if (left <= 0) {
            throw ApiException.bad("代金券已领完");
        }
        kind.addProperty("occupiedNum", left - 1);
    }

    /** A new coupon held by the user (NOTUSE), valid for the kind's days or to its fixed end. */
    private static JsonObject holding(Store st, JsonObject user, JsonObject kind, String childId) {
        JsonObject uc = new JsonObject();
        uc.addProperty("id", st.nextId("uc-"));
        uc.addProperty("userId", Store.str(user, "id"));
        uc.addProperty("couponId", Store.str(kind, "id"));
        if (childId != null) {
            uc.addProperty("childId", childId);
        }
        uc.addProperty("status", "NOTUSE");
        uc.addProperty("receiveTime", st.now());
        uc.addProperty("endTime", Store.bool(kind, "expiryType", false) ? kind.get("endTime").getAsLong()
                : st.now() + Store.integer(kind, "days", 7) * DAY);
        st.list("userCoupons").add(uc);
        return uc;
    }

    /** A held coupon as GameUserCouponResponse: the kind's fields, the role, status and validity. */
    private static JsonObject heldView(Store st, JsonObject uc) {
        JsonObject kind = st.find("coupons", Store.str(uc, "couponId"));
        if (kind == null) {
            kind = st.find("platformCoupons", Store.str(uc, "couponId"));
        }
        JsonObject o = couponView(st, kind == null ? new JsonObject() : kind, true);
        o.add("beginTime", uc.get("receiveTime"));
        o.add("endTime", uc.get("endTime"));
        String status = Store.str(uc, "status");
        if ("NOTUSE".equals(status) && uc.get("endTime").getAsLong() < st.now()) {
            status = "EXPIRE";
        }
        o.addProperty("status", status);
        JsonObject player = st.find("gamePlayers", Store.str(uc, "playerId"));
        if (player != null) {
            o.addProperty("usePlayer", Store.str(player, "nickname"));
        }
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- coupon packs and orders

    private static JsonObject activePack(Store st, JsonObject user, String packId) {
        for (JsonObject up : st.where("userCouponPacks", "userId", Store.str(user, "id"))) {
            if (packId.equals(Store.str(up, "packId")) && up.get("endDate").getAsLong() >= st.now()) {
                return up;
            }
        }
        return null;
    }

    /**
     * The user's coupon packs as GameUserResponse reports them (couponPackStatus): USERED while one
     * is valid, EXPIRE once all have ended, NOTOPEN without one.
     */
    static String couponPackStatus(Store st, String userId) {
        String status = "NOTOPEN";
        for (JsonObject up : st.where("userCouponPacks", "userId", userId)) {
            if (up.get("endDate").getAsLong() >= st.now()) {
                return "USERED";
            }
            status = "EXPIRE";
        }
        return status;
    }

    private static JsonObject findOrder(Store st, String orderNo) {
        for (JsonObject o : st.where("orders", "orderNo", orderNo)) {
            return o;
        }
        return null;
    }

    /** A new unpaid order of the user from the posted GameOrderRequest, checked by its type. */
    private static JsonObject newOrder(Call call, String payWay) throws ApiException {
        JsonObject user = call.user();
        Store st = call.store();
        OrderType type = ORDER_TYPES.get(call.str("type", ""));
        if (type == null) {
            throw ApiException.bad("不支持的订单类型");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", st.nextId("ORD-"));
        order.addProperty("userId", Store.str(user, "id"));
        order.addProperty("type", call.str("type"));
        order.addProperty("levelId", call.str("levelId"));
        order.addProperty("couponId", call.str("couponId"));
        order.addProperty("price", call.body().has("price") ? call.body().get("price").getAsDouble() : 0);
        order.addProperty("payWay", payWay);
        order.addProperty("state", false);
        order.addProperty("delivered", false);
        order.addProperty("createTime", st.now());
        type.check(st, user, order);
        st.list("orders").add(order);
        return order;
    }

    private static JsonObject payBean(JsonObject order, String payWay, String responseBody) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", Store.str(order, "orderNo"));
        o.addProperty("payWay", payWay);
        o.addProperty("responseBody", responseBody);
        return o;
    }

    /** Delivers every paid order not yet delivered. */
    static void settle(Store st) {
        for (JsonObject order : Store.objects(st.list("orders"))) {
            if (Store.bool(order, "state", false) && !Store.bool(order, "delivered", false)) {
                OrderType type = ORDER_TYPES.get(Store.str(order, "type"));
                JsonObject user = st.find("users", Store.str(order, "userId"));
                if (type != null && user != null) {
                    type.deliver(st, user, order);
                    order.addProperty("delivered", true);
                }
            }
        }
    }

    /** BUY_COUPON_PACK: levelId is the pack, at its price, real name required; paid: the pack is the user's. */
    private static final class CouponPackOrder implements OrderType {
        @Override
        public void check(Store st, JsonObject user, JsonObject order) throws ApiException {
            if (isEmpty(Store.str(user, "IDCard"))) {
                throw ApiException.bad("根据国家规定，游戏用户需要实名认证");
            }
            JsonObject pack = st.require("couponPacks", Store.str(order, "levelId"), "券包不存在");
            if (Math.abs(pack.get("price").getAsDouble() - order.get("price").getAsDouble()) > 0.001) {
                throw ApiException.bad("订单金额有误");
            }
            if (Store.bool(pack, "hasBuyLimit", false) && activePack(st, user, Store.str(pack, "id")) != null) {
                throw ApiException.bad("该券包限购一份");
            }
            order.addProperty("subject", Store.str(pack, "name"));
        }

        @Override
        public void deliver(Store st, JsonObject user, JsonObject order) {
            JsonObject pack = st.find("couponPacks", Store.str(order, "levelId"));
            JsonObject up = new JsonObject();
            String id = st.nextId("ucp-");
            up.addProperty("id", id);
            up.addProperty("userId", Store.str(user, "id"));
            up.addProperty("packId", Store.str(pack, "id"));
            up.addProperty("orderNo", Store.str(order, "orderNo"));
            up.addProperty("endDate", st.now() + Store.integer(pack, "days", 7) * DAY);
            JsonArray logs = new JsonArray();
            int n = 0;
            for (JsonObject c : Store.objects(Store.array(pack, "coupons"))) {
                JsonObject log = c.deepCopy();
                log.addProperty("id", id + "-" + (++n));
                log.addProperty("state", 0);
                logs.add(log);
            }
            up.add("logs", logs);
            st.list("userCouponPacks").add(up);
        }
    }
}
