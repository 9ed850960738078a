// Part of the stand-in for the app's backend (see SapiServer): the paths the me tab calls on
// opening.
package stubserver;

final class MeRoutes {

    private MeRoutes() {
    }

    static void register(SapiServer s) {
        // SAPI.getUserInfo -> GameUserResponse: the token's user (with that token; no password).
        s.route("game/api/user/getInfo", call -> call.store().userView(call.user(), call.token()));

        // SAPI.getMaxAmount -> String: the most a saving-money card gives (seed memberCard.maxAmount).
        s.route("/game/api/memberCard/getMaxAmount", call -> Store.str(call.store().obj("memberCard"), "maxAmount"));
    }
}
