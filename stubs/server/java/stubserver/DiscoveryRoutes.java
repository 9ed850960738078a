// Part of the stand-in for the app's backend (see SapiServer): the paths of the home tab's screens: theme lists, rankings, search, the 648 gift page.
package stubserver;

final class DiscoveryRoutes {

    private DiscoveryRoutes() {
    }

    static void register(SapiServer s) {
    }
}
