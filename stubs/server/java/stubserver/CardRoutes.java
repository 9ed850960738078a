// Part of the stand-in for the app's backend (see SapiServer): the paths of the saving-money card, platform coins and recharge rebates.
package stubserver;

final class CardRoutes {

    private CardRoutes() {
    }

    static void register(SapiServer s) {
    }
}
