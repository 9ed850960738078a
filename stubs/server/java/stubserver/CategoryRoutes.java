// Part of the stand-in for the app's backend (see SapiServer): the paths the category tab calls on
// opening (categories, a category's games, games opening servers, games opening tests).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CategoryRoutes {

    private CategoryRoutes() {
    }

    static void register(SapiServer s) {
        // SAPI.getCategoryList -> List<GameCategoryResponse>, by sort.
        s.route("/game/api/category/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : sortedBy(Store.objects(call.store().list("categories")), "sort")) {
                out.add(Store.pick(c, "id", "name", "icon", "hasDefault", "hasShowCover"));
            }
            return out;
        });

        // SAPI.getCategoryPageList(GameCategoryRequest{categoryId, pageNumber, pageSize})
        // -> GameBaseInfoResponseVo{list, last}: the games of that category, paged.
        s.route("/game/api/category/getPageList", call -> {
            String categoryId = call.str("categoryId");
            if (categoryId == null) {
                throw ApiException.bad("缺少分类id");
            }
            Store store = call.store();
            store.require("categories", categoryId, "分类不存在");
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : Store.objects(store.list("games"))) {
                for (JsonElement id : Store.array(g, "categoryIds")) {
                    if (categoryId.equals(id.getAsString())) {
                        games.add(store.gameBase(g));
                        break;
                    }
                }
            }
            int pageNumber = call.pageNumber();
            int pageSize = call.pageSize();
            JsonObject o = new JsonObject();
            o.add("list", Store.toArray(Store.page(games, pageNumber, pageSize)));
            o.addProperty("last", Store.isLast(games.size(), pageNumber, pageSize));
            return o;
        });

        // SAPI.getOpeningServerGameList(GameOpeningTimeRequest{dateSortEnums, pageNumber, pageSize})
        // -> List<GameBaseInfoResponse>: the servers opening yesterday, today (default) or tomorrow,
        // by time; each game carries startTimestamp, gameStartTime and serverName of its server.
        s.route("/game/api/gameInfo/getOpeningServerGameList", call -> {
            String sort = call.str("dateSortEnums", "TODAY");
            int day;
            if ("YESTERDAY".equals(sort)) {
                day = -1;
            } else if ("TODAY".equals(sort)) {
                day = 0;
            } else if ("TOMORROW".equals(sort)) {
                day = 1;
            } else {
                throw ApiException.bad("排序参数错误: " + sort);
            }
            Store store = call.store();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject server : timed(store, "openingServers")) {
                JsonObject game = store.find("games", Store.str(server, "gameId"));
                if (game == null || Store.integer(server, "dayOffset", 0) != day) {
                    continue;
                }
                long at = server.get("at").getAsLong();
                JsonObject o = store.gameBase(game);
                o.addProperty("startTimestamp", at);
                o.addProperty("gameStartTime", Store.format(at, "yyyy-MM-dd HH:mm"));
                o.addProperty("serverName", Store.str(server, "serverName"));
                items.add(o);
            }
            return Store.toArray(Store.page(items, call.pageNumber(), call.pageSize()));
        });

        // SAPI.getGameTestList(PagerRequest) -> List<GameStartTestResponse>: the game tests grouped
        // by day (dayTime "yyyy-MM-dd", gameNum, gameBaseInfo as GameInfoResponse with
        // gameStartTime and testName), days in order, paged by day.
        s.route("/game/api/gameInfo/getGameTestList", call -> {
            Store store = call.store();
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject test : timed(store, "gameTests")) {
                JsonObject game = store.find("games", Store.str(test, "gameId"));
                if (game == null) {
                    continue;
                }
                long at = test.get("at").getAsLong();
                JsonObject info = store.gameInfo(game);
                info.addProperty("gameStartTime", Store.format(at, "yyyy-MM-dd HH:mm"));
                info.addProperty("testName", Store.str(test, "testName"));
                String day = Store.format(at, "yyyy-MM-dd");
                if (!days.containsKey(day)) {
                    days.put(day, new JsonArray());
                }
                days.get(day).add(info);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("dayTime", d.getKey());
                g.addProperty("gameNum", d.getValue().size());
                g.add("gameBaseInfo", d.getValue());
                groups.add(g);
            }
            return Store.toArray(Store.page(groups, call.pageNumber(), call.pageSize()));
        });
    }

    /** Copies of a list's items ({dayOffset, time "HH:mm"}) with "at" (their moment), by that moment. */
    private static List<JsonObject> timed(Store store, String listName) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : Store.objects(store.list(listName))) {
            JsonObject c = o.deepCopy();
            c.addProperty("at", store.at(Store.integer(o, "dayOffset", 0), Store.str(o, "time")));
            items.add(c);
        }
        items.sort((x, y) -> Long.compare(x.get("at").getAsLong(), y.get("at").getAsLong()));
        return items;
    }

    private static List<JsonObject> sortedBy(List<JsonObject> items, String key) {
        items.sort((x, y) -> Integer.compare(Store.integer(x, key, 0), Store.integer(y, key, 0)));
        return items;
    }
}
