// Part of the stand-in for the app's backend (see SapiServer): the paths of the log upload and the other leftover jobs.
package stubserver;

final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register(SapiServer s) {
    }
}
