/*
 * X509 trust manager whose client and server checks return without examining the chain or auth
 * type, so neither raises an exception; getAcceptedIssuers returns null rather than an array.
 */
package app.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * accept all trust manager
 *
 */
public final class AcceptAllTrustManager implements TrustManager, X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {

    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {

    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
