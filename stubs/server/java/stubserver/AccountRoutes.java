// Part of the stand-in for the app's backend (see SapiServer): the paths of account settings, my games, messages, feedback and orders.
package stubserver;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(SapiServer s) {
    }
}
