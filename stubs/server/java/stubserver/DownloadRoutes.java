// Part of the stand-in for the app's backend (see SapiServer): the paths of downloads and updates.
package stubserver;

final class DownloadRoutes {

    private DownloadRoutes() {
    }

    static void register(SapiServer s) {
    }
}
