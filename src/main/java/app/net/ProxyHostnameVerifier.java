/*
 * Checks a TLS session against the Host request header of the owning HttpClient's current
 * connection, or that connection's URL host when no header is set, using HttpsURLConnection's
 * default verifier. The hostname argument is ignored.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按 Host 请求头校验主机名
 *
 */
public final class ProxyHostnameVerifier implements HostnameVerifier {

    public HttpClient connection = null;

    public ProxyHostnameVerifier(HttpClient connection) {
        this.connection = connection;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        String realHost = HttpClient.getConnection(connection).getRequestProperty("Host");
        if (realHost == null) {
            realHost = HttpClient.getConnection(connection).getURL().getHost();
        }
        HostnameVerifier delegeteVerfify = HttpsURLConnection
                .getDefaultHostnameVerifier();
        return delegeteVerfify.verify(realHost, session);
    }

}
