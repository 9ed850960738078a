// Part of the stand-in for the app's backend (see SapiServer): the paths of game detail and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Game detail (seed "games" plus "gameDetails" by game id: media, VIP levels, recommendations,
 * rebate tip; its gift pack and coupon counts from "giftPacks" and "coupons"), follows and reservations (lists "follows" and "subscribes"
 * of {userId, gameId}), played games ("plays" of {userId, gameId, duration}), the opening servers
 * of a game (the shared "openingServers"), and the comments ("comments" of {id, gameId, userId,
 * content, score, duration, imgList, likedBy, dayOffset/time or at}) with their replies ("replies"
 * of {id, commentId, userId, toUserId, content, likedBy, ...}).
 */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(SapiServer s) {
        // SAPI.getGameInfoWithGameID(GameInfoDetailRequest{gameInfoId, modelType}) -> GameInfoResponse,
        // with what the logged-in user has done with the game (follow, subscribe, hasPlayed).
        s.route("/game/api/gameInfo/getDetailsNew", call -> {
            JsonObject game = game(call.store(), call.str("gameInfoId"));
            JsonObject user = call.userOrNull();
            Store store = call.store();
            String id = Store.str(game, "id");
            JsonObject o = store.gameInfo(game);
            JsonObject more = details(store, id);
            for (String k : new String[]{"mediaList", "onlineWelfare", "rebateTips", "hasPlatPay", "hasPlatCouponPay",
                    "hasAllowComment", "hasDownloadable"}) {
                if (more.has(k)) {
                    o.add(k, more.get(k).deepCopy());
                }
            }
            // the packs that still have stock, the coupons that can still be claimed and their value
            int packs = 0;
            for (JsonObject p : store.where("giftPacks", "gameId", id)) {
                packs += Store.integer(p, "stock", 0) > 0 ? 1 : 0;
            }
            int coupons = 0;
            double amount = 0;
            for (JsonObject c : store.where("coupons", "gameId", id)) {
                if (Store.integer(c, "occupiedNum", 0) > 0 && c.get("activityBeginTime").getAsLong() <= store.now()
                        && store.now() <= c.get("activityEndTime").getAsLong()) {
                    coupons++;
                    amount += c.get("discountAmount").getAsDouble();
                }
            }
            o.addProperty("surplusGiftPack", packs);
            o.addProperty("surplusCoupon", coupons);
            o.addProperty("couponAmount", amount);
            if (!o.has("mediaList")) {
                o.add("mediaList", new JsonArray());
            }
            List<JsonObject> comments = store.where("comments", "gameId", id);
            o.addProperty("comments", comments.size());
            o.add("starUsers", stars(comments));
            o.addProperty("vipLevels", Store.array(more, "vip").size());
            String uid = user == null ? null : Store.str(user, "id");
            o.addProperty("follow", mark(store, "follows", uid, id) != null);
            o.addProperty("subscribe", mark(store, "subscribes", uid, id) != null);
            o.addProperty("hasPlayed", mark(store, "plays", uid, id) != null);
            return o;
        });

        // SAPI.getGameRecommends(GameRecommendRequest{gameId}) -> List<GameRecommendResponse>: the
        // game's "recommends" in gameDetails, else the games sharing a category with it.
        s.route("/game/api/gameInfo/v2/getRecommends", call -> {
            Store store = call.store();
            JsonObject game = game(store, call.str("gameId"));
            String id = Store.str(game, "id");
            List<JsonObject> picks = new ArrayList<>();
            JsonArray ids = Store.array(details(store, id), "recommends");
            if (ids.size() > 0) {
                for (JsonElement e : ids) {
                    JsonObject g = store.find("games", e.getAsString());
                    if (g != null && !id.equals(e.getAsString())) {
                        picks.add(g);
                    }
                }
            } else {
                JsonArray mine = Store.array(game, "categoryIds");
                for (JsonObject g : Store.objects(store.list("games"))) {
                    if (!id.equals(Store.str(g, "id")) && shares(mine, Store.array(g, "categoryIds"))) {
                        picks.add(g);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : picks) {
                JsonObject r = Store.pick(g, "id", "icon", "name");
                JsonArray tags = Store.array(g, "gameTags");
                r.addProperty("tag", tags.size() > 0 ? tags.get(0).getAsString() : "");
                r.addProperty("score", g.has("scores") ? g.get("scores").getAsDouble() : 0);
                out.add(r);
            }
            return out;
        });

        // SAPI.updateFollowStatus("gameId") / updateSubScribeStatus("gameId") -> Boolean: toggles
        // the user's follow (reservation) of the game.
        s.route("/game/api/gameInfo/followAndCancel", call -> toggle(call, "follows"));
        s.route("/game/api/gameInfo/subscribeAndCancel", call -> toggle(call, "subscribes"));

        // SAPI.getOpenServerTime("gameId") -> GameOpeningTimeResponse: the game's opening rule
        // (levelName) and its servers from "openingServers", by time.
        s.route("/game/api/gameInfo/v2/getOpeningTimes", call -> {
            Store store = call.store();
            String id = Store.str(game(store, call.bodyString()), "id");
            List<JsonObject> zones = new ArrayList<>();
            for (JsonObject server : store.where("openingServers", "gameId", id)) {
                long at = store.at(Store.integer(server, "dayOffset", 0), Store.str(server, "time"));
                JsonObject z = new JsonObject();
                z.addProperty("zoneId", Store.str(server, "id"));
                z.addProperty("zoneName", Store.str(server, "serverName"));
                z.addProperty("zoneTime", at);
                z.addProperty("openingTime", Store.format(at, "MM-dd HH:mm"));
                zones.add(z);
            }
            zones.sort(Comparator.comparingLong(z -> z.get("zoneTime").getAsLong()));
            JsonObject o = new JsonObject();
            o.addProperty("levelName", Store.str(details(store, id), "openingRule"));
            o.add("zones", Store.toArray(zones));
            return o;
        });

        // SAPI.getGameVIPList("gameId") -> List<GameVipResponse>: the game's VIP levels by price.
        s.route("/game/api/vip/getList", call -> {
            Store store = call.store();
            String id = Store.str(game(store, call.bodyString()), "id");
            List<JsonObject> levels = Store.objects(Store.array(details(store, id), "vip"));
            levels.sort(Comparator.comparingDouble(v -> v.get("price").getAsDouble()));
            JsonArray out = new JsonArray();
            for (JsonObject v : levels) {
                out.add(Store.pick(v, "levelName", "price"));
            }
            return out;
        });

        // SAPI.getComments(GameCommentRequest{gameId, sortType, pageNumber, pageSize}) ->
        // List<GameCommentResponse>: sort 1 newest first, 2 most liked (then most replied), 3 oldest first.
        s.route("/game/api/comment/getComments", call -> {
            Store store = call.store();
            String id = Store.str(game(store, call.str("gameId")), "id");
            int sort = call.integer("sortType", 2);
            List<JsonObject> items = store.where("comments", "gameId", id);
            Comparator<JsonObject> byTime = Comparator.comparingLong(c -> at(store, c));
            if (sort == 1) {
                items.sort(byTime.reversed());
            } else if (sort == 2) {
                items.sort(Comparator.comparingInt((JsonObject c) -> Store.array(c, "likedBy").size())
                        .thenComparingInt(c -> replies(store, Store.str(c, "id")).size()).reversed());
            } else if (sort == 3) {
                items.sort(byTime);
            } else {
                throw ApiException.bad("排序参数错误: " + sort);
            }
            String uid = uid(call);
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.page(items, call.pageNumber(), call.pageSize())) {
                out.add(commentView(store, c, uid));
            }
            return out;
        });

        // SAPI.getCommentById("commentId") -> GameCommentResponse.
        s.route("/game/api/comment/getCommentById", call ->
                commentView(call.store(), call.store().require("comments", call.bodyString(), "评论不存在"), uid(call)));

        // SAPI.getReplys(GameReplyRequest{commentId, pageNumber, pageSize}) -> List<ReplyListBean>, newest first.
        s.route("/game/api/comment/getReplys", call -> {
            Store store = call.store();
            JsonObject comment = store.require("comments", call.str("commentId"), "评论不存在");
            String uid = uid(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.page(replies(store, Store.str(comment, "id")), call.pageNumber(), call.pageSize())) {
                out.add(replyView(store, r, uid));
            }
            return out;
        });

        // SAPI.publishReply(GamePublishReplyRequest{commentId, content, gameId, toUserId}) -> Boolean.
        s.route("/game/api/comment/reply", call -> {
            JsonObject user = call.user();
            Store store = call.store();
            JsonObject comment = store.require("comments", call.str("commentId"), "评论不存在");
            String content = text(call, 500);
            String to = call.str("toUserId");
            if (to != null) {
                store.require("users", to, "回复的用户不存在");
                if (to.equals(Store.str(user, "id"))) {
                    throw ApiException.bad("不能回复自己");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("rp"));
            r.addProperty("commentId", Store.str(comment, "id"));
            r.addProperty("userId", Store.str(user, "id"));
            if (to != null) {
                r.addProperty("toUserId", to);
            }
            r.addProperty("content", content);
            r.addProperty("at", store.now());
            r.add("likedBy", new JsonArray());
            store.list("replies").add(r);
            return true;
        });

        // SAPI.commentLikeAndCancel(GameCommentLikesRequest{commentId, gameId}) and
        // SAPI.replyLikesOrCancel(GameReplyLikesRequest{replyId, gameId}) -> Boolean: toggle the user's like.
        s.route("/game/api/comment/likesAndCancel", call ->
                like(call, call.store().require("comments", call.str("commentId"), "评论不存在")));
        s.route("/game/api/comment/replyLikesOrCancel", call ->
                like(call, call.store().require("replies", call.str("replyId"), "回复不存在")));

        // SAPI.publishComment(GamePublishCommentRequest{gameId, content, score, medias[{base, ...}]})
        // -> Boolean. A picture's base is its key under user/ in the object store that
        // game/api/other/ossToken points the app at; the comment lists it by its URL there.
        s.route("/game/api/comment/publish", call -> {
            JsonObject user = call.user();
            Store store = call.store();
            JsonObject game = game(store, call.str("gameId"));
            String id = Store.str(game, "id");
            if (!Store.bool(details(store, id), "hasAllowComment", Store.bool(game, "hasAllowComment", false))) {
                throw ApiException.bad("该游戏暂不支持评价");
            }
            JsonObject played = mark(store, "plays", Store.str(user, "id"), id);
            if (played == null) {
                throw ApiException.bad("只有玩过该游戏的玩家才能评价哦~");
            }
            int score = call.integer("score", 0);
            if (score < 1 || score > 5) {
                throw ApiException.bad("请为游戏评分");
            }
            String content = text(call, 500);
            JsonArray images = new JsonArray();
            for (JsonObject m : Store.objects(Store.array(call.body(), "medias"))) {
                String key = "user/" + Store.str(m, "base");
                if (!s.uploads().containsKey(key)) {
                    throw ApiException.bad("图片未上传: " + Store.str(m, "base"));
                }
                images.add(s.objectStoreEndpoint() + "/" + key);
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId("cm"));
            c.addProperty("gameId", id);
            c.addProperty("userId", Store.str(user, "id"));
            c.addProperty("content", content);
            c.addProperty("score", score);
            c.addProperty("duration", Store.str(played, "duration"));
            c.add("imgList", images);
            c.add("likedBy", new JsonArray());
            c.addProperty("at", store.now());
            store.list("comments").add(c);
            return true;
        });
    }

    private static JsonObject game(Store store, String id) throws ApiException {
        if (id == null || id.isEmpty()) {
            throw ApiException.bad("缺少游戏id");
        }
        return store.require("games", id, "游戏不存在");
    }

    /** The game's entry in "gameDetails" (empty when none). */
    private static JsonObject details(Store store, String gameId) {
        JsonElement e = store.obj("gameDetails").get(gameId);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement e : a) {
            if (b.contains(e)) {
                return true;
            }
        }
        return false;
    }

    /** The {userId, gameId} item of the list, or null. */
    private static JsonObject mark(Store store, String list, String userId, String gameId) {
        if (userId == null) {
            return null;
        }
        for (JsonObject o : store.where(list, "userId", userId)) {
            if (gameId.equals(Store.str(o, "gameId"))) {
                return o;
            }
        }
        return null;
    }

    private static Object toggle(Call call, String list) throws ApiException {
        JsonObject user = call.user();
        Store store = call.store();
        String id = Store.str(game(store, call.bodyString()), "id");
        JsonObject have = mark(store, list, Store.str(user, "id"), id);
        if (have != null) {
            store.list(list).remove(have);
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.str(user, "id"));
            o.addProperty("gameId", id);
            o.addProperty("at", store.now());
            store.list(list).add(o);
        }
        return true;
    }

    private static Object like(Call call, JsonObject item) throws ApiException {
        JsonPrimitive uid = new JsonPrimitive(Store.str(call.user(), "id"));
        JsonArray likedBy = Store.array(item, "likedBy");
        if (!likedBy.remove(uid)) {
            likedBy.add(uid);
        }
        item.add("likedBy", likedBy);
        return true;
    }

    private static String uid(Call call) throws ApiException {
        JsonObject user = call.userOrNull();
        return user == null ? null : Store.str(user, "id");
    }

    /** The posted content, trimmed; a failure when it is empty or longer than max. */
    private static String text(Call call, int max) throws ApiException {
        String content = call.str("content");
        if (content == null) {
            throw ApiException.bad("请输入内容");
        }
        content = content.trim();
        if (content.length() > max) {
            throw ApiException.bad("最多" + max + "个字");
        }
        return content;
    }

    /** When a comment or reply was written: its "at", else its seeded dayOffset and time. */
    private static long at(Store store, JsonObject o) {
        return o.has("at") ? o.get("at").getAsLong() : store.at(Store.integer(o, "dayOffset", 0), Store.str(o, "time"));
    }

    /** The replies of a comment, newest first. */
    private static List<JsonObject> replies(Store store, String commentId) {
        List<JsonObject> list = store.where("replies", "commentId", commentId);
        list.sort(Comparator.comparingLong((JsonObject r) -> at(store, r)).reversed());
        return list;
    }

    /** Share of the comments given each number of stars ("1".."5"). */
    private static JsonObject stars(List<JsonObject> comments) {
        JsonObject o = new JsonObject();
        for (int star = 1; star <= 5; star++) {
            int n = 0;
            for (JsonObject c : comments) {
                if (Store.integer(c, "score", 0) == star) {
                    n++;
                }
            }
            o.addProperty(String.valueOf(star), comments.isEmpty() ? 0 : (double) n / comments.size());
        }
        return o;
    }

    private static JsonObject commentView(Store store, JsonObject c, String uid) {
        JsonObject author = store.find("users", Store.str(c, "userId"));
        JsonObject o = Store.pick(c, "id", "content", "score", "duration", "imgList");
        o.addProperty("nickname", Store.str(author, "nickname"));
        o.addProperty("headPortrait", Store.str(author, "headPortrait"));
        o.addProperty("createTime", Store.format(at(store, c), "yyyy-MM-dd HH:mm"));
        JsonArray likedBy = Store.array(c, "likedBy");
        o.addProperty("likes", likedBy.size());
        o.addProperty("hasLikes", uid != null && likedBy.contains(new JsonPrimitive(uid)));
        List<JsonObject> replies = replies(store, Store.str(c, "id"));
        o.addProperty("replys", replies.size());
        JsonArray list = new JsonArray();
        for (JsonObject r : replies) {
            list.add(replyView(store, r, uid));
        }
        o.add("replyListBean", list);
        return o;
    }

    private static JsonObject replyView(Store store, JsonObject r, String uid) {
        JsonObject author = store.find("users", Store.str(r, "userId"));
        JsonObject to = store.find("users", Store.str(r, "toUserId"));
        JsonObject o = Store.pick(r, "id", "userId", "content");
        o.addProperty("nickname", Store.str(author, "nickname"));
        o.addProperty("headPortrait", Store.str(author, "headPortrait"));
        if (to != null) {
            o.addProperty("toNickname", Store.str(to, "nickname"));
        }
        o.addProperty("createTime", Store.format(at(store, r), "yyyy-MM-dd HH:mm"));
        JsonArray likedBy = Store.array(r, "likedBy");
        o.addProperty("likes", likedBy.size());
        o.addProperty("hasLikes", uid != null && likedBy.contains(new JsonPrimitive(uid)));
        return o;
    }
}
