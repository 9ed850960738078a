/*
 * Creates an "SSL" SSLContext with the default key managers, trust managers and random source, and
 * sets its socket factory as the process-wide default for HttpsURLConnection.
 */
package app.net;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SslConfig {
    public static void installTrustAll() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }
}
