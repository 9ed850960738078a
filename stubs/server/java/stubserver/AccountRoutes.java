// Part of the stand-in for the app's backend (see SapiServer): the paths of account settings, my games, messages, feedback and orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The profile (nickname, online visibility, the avatar uploaded to this server first), the phone
 * (bound or changed with a code sent to it), the password (set with a code sent to the bound
 * phone), account cancellation (by code, or by password without a phone; refused while the account
 * holds platform coins), the user's games (seed "plays", "follows", "subscribes"), messages
 * ("messages": reading a type marks it read), feedback ("feedbacks") and orders ("orders").
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The password rule of the app's password screens: 6-16 letters and digits, not all of one kind. */
    private static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

    static void register(SapiServer s) {
        // SAPI.getModifyNickname(GameUserRequest{nickname}) -> Boolean.
        s.route("/game/api/user/modifyNickname", call -> {
            JsonObject user = call.user();
            String name = call.str("nickname");
            if (name == null) {
                throw ApiException.bad("请输入昵称");
            }
            if (name.trim().length() > 8) {
                throw ApiException.bad("昵称不能超过8个字");
            }
            user.addProperty("nickname", name.trim());
            return true;
        });

        // SAPI.getModifyOnlineIsShow(GameUserOnlineRequest{onlineIsShow}) -> Boolean.
        s.route("/game/api/user/modifyOnlineIsShow", call -> {
            JsonObject user = call.user();
            user.addProperty("onlineIsShow", call.bool("onlineIsShow", false));
            return true;
        });

        // SAPI.getModifyHeadPortrait(GameUserRequest{headPortrait: the object key}) -> String: the
        // new avatar's address. The object must have been uploaded to the object store before.
        s.route("/game/api/user/modifyHeadPortrait", call -> {
            JsonObject user = call.user();
            String key = call.str("headPortrait");
            if (key == null || !s.uploads().containsKey(key)) {
                throw ApiException.bad("头像上传失败，请重试");
            }
            if (!key.startsWith("user/" + Store.str(user, "id") + "/")) {
                throw ApiException.bad("不能使用他人的文件");
            }
            String url = s.objectStoreEndpoint() + "/" + key;
            user.addProperty("headPortrait", url);
            return url;
        });

        // SAPI.getCheckSmSCode(LoginMobileRequest{mobile, code}) -> Boolean: the code sent to the
        // user's own phone is right (it stays valid for the step that follows).
        s.route("/game/api/user/checkSmsCode", call -> {
            JsonObject user = call.user();
            String mobile = Store.str(user, "mobile");
            if (isEmpty(mobile) || !mobile.equals(call.str("mobile"))) {
                throw ApiException.bad("请先绑定手机号");
            }
            checkCode(call.store(), mobile, call.str("code"), false);
            return true;
        });

        // SAPI.getBindMobile(LoginMobileRequest{mobile, code}) -> Boolean: binds (or changes to) the
        // phone that the code was sent to.
        s.route("/game/api/user/bindMobile", call -> {
            JsonObject user = call.user();
            String mobile = call.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw ApiException.bad("手机号格式不正确");
            }
            for (JsonObject other : call.store().where("users", "mobile", mobile)) {
                if (other != user) {
                    throw ApiException.bad("该手机号已绑定其他账号");
                }
            }
            checkCode(call.store(), mobile, call.str("code"), true);
            user.addProperty("mobile", mobile);
            return true;
        });

        // SAPI.getModifyPassword(ModifyPasswordRequest{code, password, password2}) -> Boolean: the
        // code sent to the bound phone; the user's sessions end (the app logs out).
        s.route("game/api/user/modifyPassword", call -> {
            JsonObject user = call.user();
            String mobile = Store.str(user, "mobile");
            if (isEmpty(mobile)) {
                throw ApiException.bad("请先绑定手机号");
            }
            String password = call.str("password");
            if (password == null || !password.equals(call.str("password2"))) {
                throw ApiException.bad("2次密码不一致");
            }
            if (!password.matches(PASSWORD_RULE)) {
                throw ApiException.bad("密码必须是6-16位数字+字母组合");
            }
            checkCode(call.store(), mobile, call.str("code"), true);
            user.addProperty("password", password);
            endSessions(call.store(), Store.str(user, "id"));
            return true;
        });

        // SAPI.getCancelAccountTip() -> CancelAccountTipBean.
        s.route("/game/api/user/getCancelAccountTip", call -> {
            JsonObject user = call.user();
            JsonObject tip = Store.pick(call.store().obj("cancelAccount"), "cancelDutyTip", "cancelNoticeUrl", "cancelRuleInfo");
            tip.addProperty("userId", Store.str(user, "id"));
            return tip;
        });

        // SAPI.getCancelAccount(cancelAccountRequest{code | password}) -> CancellationResponse: the
        // code sent to the bound phone, or without one the password; an account still holding
        // platform coins is refused (state false), else it is removed with its sessions.
        s.route("/game/api/user/cancelAccount", call -> {
            JsonObject user = call.user();
            Store store = call.store();
            String mobile = Store.str(user, "mobile");
            if (isEmpty(mobile)) {
                String password = call.str("password");
                if (password == null || !password.equals(Store.str(user, "password"))) {
                    throw ApiException.bad("密码错误");
                }
            } else {
                checkCode(store, mobile, call.str("code"), true);
            }
            JsonObject texts = store.obj("cancelAccount");
            JsonObject result = new JsonObject();
            if (Store.integer(user, "platform_coins", 0) > 0) {
                result.addProperty("state", false);
                result.addProperty("successTip", Store.str(texts, "refusedTip"));
                return result;
            }
            String id = Store.str(user, "id");
            endSessions(store, id);
            store.list("users").remove(user);
            result.addProperty("state", true);
            result.addProperty("successTip", Store.str(texts, "successTip"));
            return result;
        });

        // SAPI.getMyPlayGames() (my games) and myAllPlayGames() (the order filter) ->
        // List<GamePlayerResponse>: the games the user has played, latest first.
        SapiServer.Handler played = call -> {
            JsonObject user = call.user();
            Store store = call.store();
            List<JsonObject> plays = store.where("plays", "userId", Store.str(user, "id"));
            JsonArray out = new JsonArray();
            for (int i = plays.size() - 1; i >= 0; i--) {
                JsonObject p = plays.get(i);
                JsonObject game = store.find("games", Store.str(p, "gameId"));
                if (game == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("userId", Store.str(user, "id"));
                o.addProperty("gameId", Store.str(game, "id"));
                o.addProperty("gameName", Store.str(game, "name"));
                o.addProperty("gameIcon", Store.str(game, "icon"));
                o.addProperty("onlineDurationDes", Store.str(p, "duration"));
                o.addProperty("state", onSale(game));
                o.add("firstDiscount", game.get("firstDiscount"));
                o.add("renewalDiscount", game.get("renewalDiscount"));
                out.add(o);
            }
            return out;
        };
        s.route("/game/api/user/myPlayGames", played);
        s.route("/game/api/user/myAllPlayGames", played);

        // SAPI.getMyFlollowGames / getMySubscribeGames(PagerRequest) -> List<GameBaseInfoResponse>:
        // the games the user follows (reserved), latest first, one page.
        s.route("/game/api/user/myFlollowGames", call -> markedGames(call, "follows"));
        s.route("/game/api/user/mySubscribeGames", call -> markedGames(call, "subscribes"));

        // SAPI.getMessages(GameMessageRequest{type, pageNumber, pageSize}) -> List<GameMessageResponse>:
        // the user's messages of the type, newest first; what is delivered counts as read.
        s.route("/game/api/message/getMessages", call -> {
            JsonObject user = call.user();
            int type = call.integer("type", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : call.store().where("messages", "userId", Store.str(user, "id"))) {
                if (Store.integer(m, "type", 0) == type) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject m : Store.page(mine, call.pageNumber(), call.pageSize())) {
                m.addProperty("read", true);
                out.add(Store.pick(m, "nickname", "content", "createTime", "gameId", "serviceId"));
            }
            return out;
        });

        // SAPI.getFeedBack(String) -> Boolean: the text is kept with its sender.
        s.route("/game/api/feedback/create", call -> {
            JsonObject user = call.user();
            String text = call.bodyString();
            if (text == null || text.trim().isEmpty()) {
                throw ApiException.bad("请输入反馈内容");
            }
            if (text.trim().length() > 200) {
                throw ApiException.bad("反馈内容不能超过200字");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", Store.str(user, "id"));
            f.addProperty("content", text.trim());
            f.addProperty("at", call.store().now());
            call.store().list("feedbacks").add(f);
            return true;
        });

        // SAPI.getRecords(RecordsRequest{year, month, gameId, pageNumber, pageSize}) ->
        // List<GameOrderLogResponse>: the user's orders, newest first, of that month and game
        // when given (empty or absent: all).
        s.route("game/api/order/getRecords", call -> {
            JsonObject user = call.user();
            Store store = call.store();
            String year = call.str("year");
            String month = call.str("month");
            String gameId = call.str("gameId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : store.where("orders", "userId", Store.str(user, "id"))) {
                long at = orderTime(store, order);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(at);
                if (year != null && Integer.parseInt(year) != c.get(Calendar.YEAR)) {
                    continue;
                }
                if (month != null && Integer.parseInt(month) != c.get(Calendar.MONTH) + 1) {
                    continue;
                }
                if (gameId != null && !gameId.equals(Store.str(order, "gameId"))) {
                    continue;
                }
                rows.add(orderView(store, order, at));
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            return Store.toArray(Store.page(rows, call.pageNumber(), call.pageSize()));
        });
    }

    /**
     * Checks the code last sent to the phone (LoginRoutes sends it and keeps it in "smsCodes"); a
     * code that is used is dropped, one only checked stays valid for the next step.
     */
    static void checkCode(Store store, String mobile, String code, boolean use) throws ApiException {
        if (use) {
            LoginRoutes.checkSmsCode(store, mobile, code);
            return;
        }
        JsonElement sent = store.obj("smsCodes").get(mobile);
        if (code == null) {
            throw ApiException.bad("请输入验证码");
        }
        if (sent == null || !sent.isJsonObject() || !code.equals(Store.str(sent.getAsJsonObject(), "code"))) {
            throw ApiException.bad("验证码错误");
        }
        if (store.now() - sent.getAsJsonObject().get("time").getAsLong() > LoginRoutes.CODE_TTL_MILLIS) {
            throw ApiException.bad("验证码已过期，请重新获取");
        }
    }

    private static void endSessions(Store store, String userId) {
        JsonObject sessions = store.obj("sessions");
        List<String> tokens = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : sessions.entrySet()) {
            if (userId.equals(e.getValue().getAsString())) {
                tokens.add(e.getKey());
            }
        }
        for (String t : tokens) {
            sessions.remove(t);
        }
    }

    private static boolean onSale(JsonObject game) {
        return Store.bool(game, "state", true);
    }

    private static JsonArray markedGames(Call call, String list) throws ApiException {
        JsonObject user = call.user();
        Store store = call.store();
        List<JsonObject> marks = store.where(list, "userId", Store.str(user, "id"));
        List<JsonObject> games = new ArrayList<>();
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject game = store.find("games", Store.str(marks.get(i), "gameId"));
            if (game != null) {
                JsonObject o = store.gameBase(game);
                o.addProperty("state", onSale(game));
                games.add(o);
            }
        }
        return Store.toArray(Store.page(games, call.pageNumber(), call.pageSize()));
    }

    /** An order's time: createTime, or a seeded dayOffset from today (noon). */
    private static long orderTime(Store store, JsonObject order) {
        if (order.has("createTime")) {
            return order.get("createTime").getAsLong();
        }
        return store.at(Store.integer(order, "dayOffset", 0), "12:00");
    }

    private static final String[][] ORDER_TYPES = {
            {"RECHARGE_CP", "SDK游戏充值"}, {"RECHARGE_COINS", "充值平台币"},
            {"BUY_CARD", "购买省钱卡"}, {"BUY_COUPON_PACK", "购买优惠券包"}};

    /** An order as GameOrderLogResponse reads it. */
    private static JsonObject orderView(Store store, JsonObject order, long at) {
        JsonObject o = Store.pick(order, "orderNo", "userId", "type", "levelId", "couponId", "coins", "giveCoins");
        String type = Store.str(order, "type");
        for (String[] t : ORDER_TYPES) {
            if (t[0].equals(type)) {
                o.addProperty("typeName", t[1]);
            }
        }
        double price = order.has("price") ? order.get("price").getAsDouble() : 0;
        double minus = order.has("minusMoney") ? order.get("minusMoney").getAsDouble() : 0;
        o.addProperty("price", price);
        o.addProperty("minusMoney", minus);
        o.addProperty("payPrice", price - minus);
        String payWay = Store.str(order, "payWay");
        o.addProperty("payType", payWay);
        o.addProperty("payTypeName", "WX_PAY".equals(payWay) ? "微信支付" : "ALI_PAY".equals(payWay) ? "支付宝支付" : payWay);
        o.addProperty("status", Store.bool(order, "state", false) ? "PAY_VERIFIED" : "NOT_PAY");
        o.addProperty("createTime", at);
        JsonObject game = store.find("games", Store.str(order, "gameId"));
        o.addProperty("gameName", game == null ? Store.str(order, "subject") : Store.str(game, "name"));
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
