// Part of the stand-in for the app's backend (see SapiServer): the paths of gift packs, coupons and payment.
package stubserver;

final class GiftRoutes {

    private GiftRoutes() {
    }

    static void register(SapiServer s) {
    }
}
