// Part of the stand-in for the app's backend (see SapiServer): the paths of log-in and the account gates.
package stubserver;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(SapiServer s) {
    }
}
