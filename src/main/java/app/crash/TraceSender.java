package app.crash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.net.HttpClient;
import app.net.UploadRoute;
import app.netinfo.AppContext;
import app.netinfo.NetworkState;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 上报发送: posts one batch of statistics to the report server.
 * <p>
 * {@link StatisticsManager#init} sets the report address ({@link #fallbackUrl}) and its backup
 * ({@link #proxyUploadUrl}); {@link ServerLookupTask} resolves them into the address to connect
 * to ({@link #uploadUrl}) and the address whose host is sent as the Host header
 * ({@link #uploadHostUrl}). Before that lookup the report address is used as it is.
 */
public final class TraceSender {

    public static volatile String fallbackUrl;
    public static volatile String proxyUploadUrl;
    public static volatile String uploadUrl;
    public static volatile String uploadHostUrl;

    public static final int TIMEOUT = 30000;

    /**
     * NeverTry while the active network is known to be down, else Direct.
     */
    public static UploadRoute chooseRoute() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return UploadRoute.Direct;
        }
        NetworkInfo info;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return UploadRoute.Direct;
            }
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            // e.g. no ACCESS_NETWORK_STATE permission: the state is unknown, so try
            return UploadRoute.Direct;
        }
        NetworkState state = NetworkState.getInstance().fromNetworkInfo(info);
        return state.isConnected() ? UploadRoute.Direct : UploadRoute.NeverTry;
    }

    /**
     * Posts body gzip-compressed. Returns true when the server answered 2xx; false when no
     * address is set, the network is down or the request failed.
     */
    public static boolean send(byte[] body) {
        String url = !TextUtils.isEmpty(uploadUrl) ? uploadUrl : fallbackUrl;
        if (TextUtils.isEmpty(url) || body == null) {
            return false;
        }
        if (chooseRoute() == UploadRoute.NeverTry) {
            return false;
        }
        HttpClient client = new HttpClient();
        int code = client.requestStatus(url, "POST", body, true, null, TIMEOUT, TIMEOUT, hostHeader(url, uploadHostUrl));
        return client.isSuccessCode(code);
    }

    /**
     * The Host header for connecting to url on behalf of hostUrl: host[:port] of hostUrl when its
     * host differs from url's (url then names an IP), otherwise null (the default header).
     */
    public static String hostHeader(String url, String hostUrl) {
        if (TextUtils.isEmpty(hostUrl)) {
            return null;
        }
        try {
            URL target = new URL(url);
            URL host = new URL(hostUrl);
            if (host.getHost() == null || host.getHost().equalsIgnoreCase(target.getHost())) {
                return null;
            }
            return host.getPort() > 0 ? host.getHost() + ":" + host.getPort() : host.getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
