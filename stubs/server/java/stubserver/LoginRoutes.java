// Part of the stand-in for the app's backend (see SapiServer): the paths of log-in and the account gates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * SMS and voice codes (made, kept and checked here), log-in by code, by account and password, by a
 * game SDK's token; quick registration with an account this server assigns; the new-user welfare
 * ads and their claims; real-name certification.
 *
 * <p>State it keeps: "smsCodes" (mobile -> {code, kind, time}: the latest code sent to that number),
 * "reservedAccounts" (accounts handed out by getAccount and not registered yet), "welfareClaims"
 * ({id, userId, adId, time}); new users go to "users" (id, password, mobile, IDCard, realName, ...).
 */
final class LoginRoutes {

    /** How long a sent code stays valid. */
    static final long CODE_TTL_MILLIS = 5 * 60 * 1000L;

    /** Where the accounts this server makes start. */
    private static final int FIRST_NEW_ACCOUNT = 8810001;

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private LoginRoutes() {
    }

    static void register(SapiServer s) {
        // SAPI.getSmsCode(SmsCodeRequest) -> Boolean: makes a 6-digit code for the number and keeps it.
        s.route("game/api/getSmsCode", call -> sendCode(call, "sms"));
        // SAPI.getVmsCode(SmsCodeRequest) -> Boolean: the same code, read out by a voice call.
        s.route("game/api/getVmsCode", call -> sendCode(call, "voice"));

        // SAPI.getMobileLogin(LoginMobileRequest) -> GameUserResponse: the code must be the one sent
        // to that number (used once); an unknown number becomes a new account.
        s.route("game/api/mobileLogin", call -> {
            Store store = call.store();
            String mobile = mobile(call);
            checkSmsCode(store, mobile, call.str("code"));
            List<JsonObject> users = store.where("users", "mobile", mobile);
            JsonObject user = users.isEmpty() ? newUser(store, mobile, null) : users.get(0);
            return store.userView(user, store.newSession(Store.str(user, "id")));
        });

        // SAPI.getUidLogin(GameUidRequest) -> GameUserResponse: account (user id) and password.
        s.route("game/api/accountLogin", call -> {
            Store store = call.store();
            String uid = call.str("uid");
            String password = call.str("password");
            if (uid == null || password == null) {
                throw ApiException.bad("请输入账号和密码");
            }
            JsonObject user = store.find("users", uid);
            if (user == null || !password.equals(Store.str(user, "password"))) {
                throw ApiException.bad("账号或密码错误");
            }
            return store.userView(user, store.newSession(uid));
        });

        // SAPI.getuid() -> String: a free account number, kept for a quick registration.
        s.route("/game/api/getAccount", call -> {
            Store store = call.store();
            String account = newAccount(store);
            store.list("reservedAccounts").add(account);
            return account;
        });

        // SAPI.getUidRegister(GameUidRequest) -> GameUserResponse: registers an account handed out by
        // getAccount with a password of 6-16 letters and digits (both kinds).
        s.route("/game/api/fastRegister", call -> {
            Store store = call.store();
            String uid = call.str("uid");
            String password = call.str("password");
            JsonArray reserved = store.list("reservedAccounts");
            if (uid == null || !reserved.contains(new JsonPrimitive(uid)) || store.find("users", uid) != null) {
                throw ApiException.bad("账号无效，请重新获取");
            }
            if (password == null || !password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                throw ApiException.bad("密码必须是6-16位数字+字母组合");
            }
            reserved.remove(new JsonPrimitive(uid));
            JsonObject user = newUser(store, "", uid);
            user.addProperty("password", password);
            return store.userView(user, store.newSession(uid));
        });

        // SAPI.getSDKTokenLogin(SDKTokenLoginRequest) -> GameUserResponse: the token a game's SDK holds
        // for its player (a session of this server) logs the app in as that player.
        s.route("game/api/tokenLogin", call -> {
            Store store = call.store();
            if (store.find("games", call.str("gameId")) == null) {
                throw ApiException.notFound("游戏不存在");
            }
            JsonObject user = store.userOfToken(call.str("sdkToken"));
            if (user == null) {
                throw ApiException.bad("游戏登录已失效，请重新登录");
            }
            return store.userView(user, store.newSession(Store.str(user, "id")));
        });

        // SAPI.getWelfareAds(BaseRequest) -> List<ScreenAdResponse>: the enabled welfare ads (by sort)
        // that the user (if any) has not claimed yet.
        s.route("game/api/adInfo/getWelfareAds", call -> {
            Store store = call.store();
            JsonObject user = call.userOrNull();
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject a : store.where("ads", "position", "WELFARE")) {
                if (Store.bool(a, "enabled", true) && (user == null || claim(store, Store.str(user, "id"), Store.str(a, "id")) == null)) {
                    ads.add(a);
                }
            }
            ads.sort((x, y) -> Integer.compare(Store.integer(x, "sort", 0), Store.integer(y, "sort", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject a : ads) {
                out.add(Store.pick(a, "id", "title", "cover", "showSecond", "type", "targetInfo"));
            }
            return out;
        });

        // SAPI.receiveWelfareAd(ReceiveWelfareAdRequest) -> GameAdWelfareResponse: claims a welfare ad
        // once per user; its welfareCoins go to the user's give_coins.
        s.route("game/api/adInfo/receiveWelfareAd", call -> {
            Store store = call.store();
            JsonObject user = call.user();
            String adId = call.str("adId");
            JsonObject ad = store.find("ads", adId);
            if (ad == null || !"WELFARE".equals(Store.str(ad, "position")) || !Store.bool(ad, "enabled", true)) {
                throw ApiException.notFound("福利不存在或已结束");
            }
            String userId = Store.str(user, "id");
            if (claim(store, userId, adId) != null) {
                throw ApiException.bad("您已领取过该福利");
            }
            int coins = Store.integer(ad, "welfareCoins", 0);
            user.addProperty("give_coins", Store.integer(user, "give_coins", 0) + coins);
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId("claim"));
            c.addProperty("userId", userId);
            c.addProperty("adId", adId);
            c.addProperty("time", store.now());
            store.list("welfareClaims").add(c);
            JsonObject o = new JsonObject();
            o.addProperty("welfareTip", coins > 0 ? coins + "个赠送币已发放到您的账户" : Store.str(ad, "title") + "已领取");
            return o;
        });

        // SAPI.getRealPerson(GameUserIDCardRequest) -> realPersonResponse (no fields): checks the
        // name and the 18-character ID number (its check digit) and keeps both with the user.
        s.route("/game/api/user/realPerson", call -> {
            JsonObject user = call.user();
            String realName = call.str("realName");
            String idCard = call.str("idCard");
            if (realName == null) {
                throw ApiException.bad("请输入真实姓名");
            }
            if (idCard == null || !validIdCard(idCard)) {
                throw ApiException.bad("身份证号码不正确");
            }
            String have = Store.str(user, "IDCard");
            if (have != null && !have.isEmpty()) {
                throw ApiException.bad("该账号已实名认证");
            }
            user.addProperty("IDCard", idCard.toUpperCase());
            user.addProperty("realName", realName);
            return new JsonObject();
        });
    }

    /**
     * Checks a code against the latest one sent to the number (for every path that takes one): it
     * must match and be younger than {@link #CODE_TTL_MILLIS}; a matching code is used up.
     */
    static void checkSmsCode(Store store, String mobile, String code) throws ApiException {
        JsonObject codes = store.obj("smsCodes");
        JsonElement sent = mobile == null ? null : codes.get(mobile);
        if (code == null) {
            throw ApiException.bad("请输入验证码");
        }
        if (sent == null || !sent.isJsonObject() || !code.equals(Store.str(sent.getAsJsonObject(), "code"))) {
            throw ApiException.bad("验证码错误");
        }
        codes.remove(mobile);
        if (store.now() - sent.getAsJsonObject().get("time").getAsLong() > CODE_TTL_MILLIS) {
            throw ApiException.bad("验证码已过期，请重新获取");
        }
    }

    private static Object sendCode(Call call, String kind) throws ApiException {
        String mobile = mobile(call);
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sent.addProperty("kind", kind);
        sent.addProperty("time", call.store().now());
        call.store().obj("smsCodes").add(mobile, sent);
        return true;
    }

    private static String mobile(Call call) throws ApiException {
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.matches("^1\\d{10}$")) {
            throw ApiException.bad("请输入正确的手机号");
        }
        return mobile;
    }

    /** A new user with the given account (or a new one), no ID card yet. */
    private static JsonObject newUser(Store store, String mobile, String account) {
        String id = account == null ? newAccount(store) : account;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("nickname", "玩家" + id);
        u.addProperty("headPortrait", "");
        u.addProperty("mobile", mobile);
        u.addProperty("IDCard", "");
        u.addProperty("realName", "");
        u.addProperty("onlineIsShow", true);
        u.addProperty("platform_coins", 0);
        u.addProperty("give_coins", 0);
        u.addProperty("registerTime", store.now());
        store.list("users").add(u);
        return u;
    }

    /** The next account number that is neither a user's nor handed out already. */
    private static String newAccount(Store store) {
        String id;
        do {
            id = String.valueOf(FIRST_NEW_ACCOUNT - 1 + Integer.parseInt(store.nextId("account-").substring(8)));
        } while (store.find("users", id) != null || store.list("reservedAccounts").contains(new JsonPrimitive(id)));
        return id;
    }

    private static JsonObject claim(Store store, String userId, String adId) {
        for (JsonObject c : store.where("welfareClaims", "userId", userId)) {
            if (adId != null && adId.equals(Store.str(c, "adId"))) {
                return c;
            }
        }
        return null;
    }

    /** 17 digits and a check character (digit or X) computed from them (GB 11643). */
    private static boolean validIdCard(String id) {
        if (!id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
