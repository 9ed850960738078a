/*
 * Sends HTTP requests through HttpURLConnection, optionally via a proxy and with a gzip-compressed
 * body. openConnection builds and configures the request, writes any body, and stores the
 * connection in mConnection. requestStatus then reads its response code and requestBody its full
 * response text, and both disconnect afterwards. mConnection is shared with ProxyHostnameVerifier,
 * which reads it through getConnection during the TLS handshake; the two request methods are
 * synchronized, so one request per instance runs at a time.
 */
package app.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP请求工具类,使用HttpURLConnect实现
 */
@SuppressWarnings("deprecation")
public class HttpClient {

    public final static int MIN_HOST_OFFSET = 7;//for 字符串 "http://"
    public static HttpClient instance = null;
    public HttpURLConnection mConnection = null;

    public HttpClient() {

    }

    /**
     * Lazily creates one shared instance; every call takes the class lock.
     */
    public static HttpClient getInstance() {
        synchronized (HttpClient.class) {
            if (instance == null) {
                synchronized (HttpClient.class) {
                    if (instance == null) {
                        instance = new HttpClient();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Gives ProxyHostnameVerifier the connection most recently opened by this client.
     */
    public static HttpURLConnection getConnection(HttpClient client) {
        return client.mConnection;
    }

    /**
     * Returns the response code, or 1024 when openConnection gave null or reading the code threw
     * IOException; any opened connection is disconnected before returning.
     */
    public synchronized int requestStatus(String url, String method, byte[] body,
                             boolean gzip, ProxyAddress proxy, int sec_connect_timeout,
                             int sec_read_timeout, String hostIpAndPort) {
        // 1024 表示请求失败
        int result = 1024;
        HttpURLConnection connection = openConnection(url, method, body, gzip, proxy, sec_connect_timeout, sec_read_timeout, hostIpAndPort);
        try {
            if (connection == null) return 1024;
            try {
                result = connection.getResponseCode();
            } catch (IOException e) {
                return result;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    public boolean isSuccessCode(int statusCode) {
        // Accepts 200 through 298: 204 passes, while 299 and 301 do not.
        return statusCode >= HttpURLConnection.HTTP_OK && statusCode < 299;
    }

    public String[] splitHostAndPath(String originUrl) {
        String[] result = new String[2];
        if (originUrl == null || originUrl.length() < MIN_HOST_OFFSET) {
            return result;
        }
        String urlString = originUrl;
        int offset = MIN_HOST_OFFSET;
        if (originUrl.toLowerCase().startsWith("https://")) {
            offset = MIN_HOST_OFFSET + 1;
        } else if (!originUrl.toLowerCase().startsWith("http://")) {
            urlString = "http://" + originUrl;
        }
        int i = urlString.indexOf('/', offset);
        if (i <= offset) {
            i = urlString.length();
        }
        result[0] = urlString.substring(offset, i);
        if (i < urlString.length()) {
            result[1] = urlString.substring(i, urlString.length());
        } else {
            result[1] = "";
        }
        return result;
    }

    /**
     * 请求网络
     *
     * @param url                  url 地址
     * @param method               get/post
     * @param body                 包体
     * @param gzip                 是否gzip
     * @param proxy                代理
     * @param sec_connect_timeout  连接超时
     * @param sec_read_timeout     读取超时
     * @param hostIp               request address
     * @return http body
     */
    public synchronized String requestBody(String url, String method, byte[] body, boolean gzip, ProxyAddress proxy, int sec_connect_timeout,
                              int sec_read_timeout, String hostIp) {

        InputStream input = null;
        ByteArrayOutputStream output = null;
        HttpURLConnection connection = openConnection(url, method, body, gzip, proxy, sec_connect_timeout, sec_read_timeout, hostIp);
        try {
            // Reads the whole response into memory; returns an empty string for no connection, a
            // null stream or any exception, including an error status, for which getInputStream
            // throws.
            if (connection != null) {
                try {
                    input = connection.getInputStream();
                    if (input == null) return "";
                    output = new ByteArrayOutputStream();
                    int need;
                    byte[] buffer = new byte[1024];
                    while ((need = input.read(buffer)) != -1) {
                        output.write(buffer, 0, need);
                    }
                    String str = null;
                    // Decodes with the platform default charset.
                    str = new String(output.toByteArray());
                    return str;
                } catch (Exception e) {
                    return "";
                }
            }
            return "";
        } finally {
            // Disconnects and closes both streams whatever the outcome; close failures are
            // ignored.
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns null if the URL could not be built or opened. Once mConnection is set, later
     * failures such as a body write error are logged or ignored and the connection is still
     * returned, so callers meet the failure when reading the response.
     */
    public final HttpURLConnection openConnection(String url, String method, byte[] body, boolean gzip, ProxyAddress proxy, int sec_connect_timeout, int sec_read_timeout, String hostIp) {
        URL urlConn = null;

        // Sets the JVM-wide http.keepAlive property on every call, which turns off connection
        // reuse for all HttpURLConnection users in the process.
        System.setProperty("http.keepAlive", "false");
        String message = "HTTP CODE ERROR";
        String[] hostAndPath = null;
        // Cleared first so that an early failure returns null rather than the previous request's
        // connection.
        mConnection = null;
        try {
            String reqUrl = url;
            if (proxy != null) {
                String[] pair = splitHostAndPath(url);
                if (pair != null && pair.length > 1) {
                    reqUrl = "http://" + proxy.toString() + pair[1];
                }
                hostAndPath = pair;
            }
            urlConn = reqUrl == null ? null : new URL(reqUrl);

            if (urlConn == null) return mConnection;
            mConnection = (HttpURLConnection) urlConn.openConnection();
            // HttpURLConnection reads both timeouts as milliseconds.
            mConnection.setReadTimeout(sec_read_timeout);
            mConnection.setConnectTimeout(sec_connect_timeout);
            mConnection.setUseCaches(false);
            mConnection.setRequestMethod(method);
            mConnection.setDoInput(true);
            // Overrides the Host header, for example when url holds an IP; ProxyHostnameVerifier
            // checks the certificate against this value.
            if (hostIp != null && hostIp.length() > 0) {
                mConnection.setRequestProperty("Host", hostIp);
            }
            if (gzip) {
                mConnection.setRequestProperty("Content-Encoding", "gzip");
            }
            if (proxy != null) {
                mConnection.setRequestProperty("X-Online-Host", hostAndPath[0]);
            }
            // The verifier reads mConnection during the handshake, so mConnection must already
            // hold this connection.
            if ("https".equals(urlConn.getProtocol())) {
                ((HttpsURLConnection) mConnection).setHostnameVerifier(new ProxyHostnameVerifier(this));
            }

            if (body != null) {
                mConnection.setDoOutput(true);
                OutputStream oupt = mConnection.getOutputStream();
                // Closing the gzip stream writes its trailer and closes the underlying output
                // stream.
                if (gzip) {
                    GZIPOutputStream gzoupt = new GZIPOutputStream(oupt);
                    gzoupt.write(body);
                    gzoupt.flush();
                    gzoupt.close();
                } else {
                    oupt.write(body);
                    oupt.flush();
                    oupt.close();
                }
            } else {
                mConnection.setDoOutput(false);
            }

        } catch (MalformedURLException e) {
            message = "http url not avalible";
            Log.e("HTTP", message);
        } catch (SocketTimeoutException | ConnectException e) {
            // 超时和连接失败不记录日志
        } catch (IOException e) {
            message = "HTTP CONNECT ERROR";
            Log.e("HTTP", message);
        } catch (Exception e) {
            Log.e("HTTP", message);
        }
        return mConnection;
    }

}
