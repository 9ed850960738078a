// Part of the stand-in for the app's backend (see SapiServer): the paths of game detail and comments.
package stubserver;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(SapiServer s) {
    }
}
