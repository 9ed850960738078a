// Part of the stand-in for the app's backend (see SapiServer): the paths of sub-account recovery and transfer-game welfare.
package stubserver;

final class TransferRoutes {

    private TransferRoutes() {
    }

    static void register(SapiServer s) {
    }
}
