// Part of the stand-in for the app's backend (see SapiServer): the object-storage token that the
// uploads (avatar, comment pictures, rebate screenshots, the log upload) start with.
package stubserver;

import com.google.gson.JsonObject;

final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register(SapiServer s) {
        // SAPI.getOssToken -> OssToken: short-lived keys for the user; the OSS SDK then PUTs the
        // object to the object store (SapiServer.uploads(), by key).
        s.route("/game/api/other/ossToken", call -> {
            JsonObject user = call.user();
            JsonObject token = new JsonObject();
            token.addProperty("bucket", "renveno");
            token.addProperty("endpoint", s.objectStoreEndpoint());
            token.addProperty("accessKeyId", "stub-" + Store.str(user, "id"));
            token.addProperty("accessKeySecret", call.store().nextId("secret"));
            token.addProperty("securityToken", call.token());
            token.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
            return token;
        });
    }
}
