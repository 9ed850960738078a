// Part of the stand-in for the app's backend (see SapiServer): the paths the start-up calls
// (privacy gate, splash).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Activation logs, the app config and the open-screen ad. */
final class StartupRoutes {

    private StartupRoutes() {
    }

    /** Fields of BaseRequest kept with an activation record. */
    private static final String[] DEVICE_KEYS = {"installId", "deviceId", "androidId", "oaid", "channel", "platform",
            "version", "pkg", "brand", "model", "apiLv", "deviceCheckToken"};

    static void register(SapiServer s) {
        // SAPI.firstActive(BaseRequest) -> String: the first activation of an install. One record per
        // installId; a repeat answers the first record's id.
        s.route("game/api/log/firstActive", call -> {
            JsonObject body = call.body();
            String installId = Store.str(body, "installId");
            for (JsonObject a : call.store().where("activations", "kind", "firstActive")) {
                if (installId != null && installId.equals(Store.str(a, "installId"))) {
                    return Store.str(a, "id");
                }
            }
            return record(call, "firstActive", body).get("id").getAsString();
        });

        // SAPI.firstActive(ActiveRequest) -> String: an activity report (uid, permissions, device token).
        s.route("/game/api/log/active", call -> {
            JsonObject body = call.body();
            JsonObject a = record(call, "active", body);
            String uid = Store.str(body, "uid");
            if (uid != null) {
                a.addProperty("uid", uid);
            }
            for (String k : new String[]{"grantedPermission", "requestPermission"}) {
                if (body.has(k)) {
                    a.add(k, body.get(k).deepCopy());
                }
            }
            return a.get("id").getAsString();
        });

        // SAPI.getConfig(BaseRequest) -> ConfigEntity. The examine flag is on for the channels in
        // config.examineChannels (or when config sets it for all).
        s.route("/game/api/config/getInfo", call -> {
            JsonObject config = call.store().obj("config");
            JsonObject o = Store.pick(config, "SERVICE_AGREEMENT", "PRIVACY_AGREEMENT", "DISCLAIMER", "CUSTOMER_SERVICE",
                    "HAS_ALLOW_BUY_COIN");
            boolean examine = Store.bool(config, "CHANNEL_PACKAGE_EXAMINE_STATE", false);
            String channel = call.str("channel");
            for (JsonElement c : Store.array(config, "examineChannels")) {
                examine |= c.getAsString().equals(channel);
            }
            o.addProperty("CHANNEL_PACKAGE_EXAMINE_STATE", examine);
            return o;
        });

        // SAPI.getOpenScreenAd(BaseRequest) -> ScreenAdResponse (null when no ad is on).
        s.route("game/api/adInfo/getOpenScreenAd", call -> ad(call.store(), "OPEN_SCREEN"));
    }

    private static JsonObject record(Call call, String kind, JsonObject body) {
        Store store = call.store();
        JsonObject a = Store.pick(body, DEVICE_KEYS);
        a.addProperty("id", store.nextId("act"));
        a.addProperty("kind", kind);
        a.addProperty("time", store.now());
        store.list("activations").add(a);
        return a;
    }

    /** The first enabled ad (lowest sort) of a position, as ScreenAdResponse reads it; null if none. */
    static JsonObject ad(Store store, String position) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject a : store.where("ads", "position", position)) {
            if (Store.bool(a, "enabled", true)) {
                ads.add(a);
            }
        }
        ads.sort((x, y) -> Integer.compare(Store.integer(x, "sort", 0), Store.integer(y, "sort", 0)));
        return ads.isEmpty() ? null : Store.pick(ads.get(0), "id", "title", "cover", "showSecond", "type", "targetInfo");
    }
}
