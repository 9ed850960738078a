/*
 * Describes a network connection (connected flag, APN name, access point, network type) and
 * resolves an original and a backup URL to rewritten address-based URLs. fromNetworkInfo turns an
 * Android NetworkInfo into a new state, mapping mobile subtypes to 2G, 3G or 4G. resolveHost
 * tries, in order, the cached results for both URLs, the system resolver, then an HTTP DNS query,
 * each time rewriting the URL through buildIpUrl and storing the outcome in a multi-process
 * preference file, and finally falls back to a reachability check. equals looks only at
 * connection, type and APN.
 */
package app.netinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.net.HttpClient;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * <p>
 * 网络状态信息
 * <p>
 */

public class NetworkState {

	public static NetworkState instance;
	/**
	 * Shared not-connected instance with type NONE, returned by fromNetworkInfo for a null
	 * argument, so setters called on that result change it for every caller.
	 */
	public static final NetworkState defaultState = new NetworkState(false,
			null, AccessPoint.NONE, NetworkType.NONE);
	
	//是否处于连接状态
	public boolean connected = false;
	//apn名
	public String apnName = null;
	
	//网络类型：wifi、2g、3g、4g、其它
	public NetworkType type = NetworkType.NONE;
	// 网络接入点
	public AccessPoint accessPoint = AccessPoint.NONE;

	public NetworkInfo networkInfo;
	
	/**
	 * 不设置默认就是不连接的
	 */
	public NetworkState() {
	}

	// 连接状态和APN名始终使用默认值，只设置接入点和网络类型
	public NetworkState(boolean connected, String apnName,
			AccessPoint accessPoint, NetworkType type) {
		this.setConnected(false);
		this.setApnName(null);
		this.setAccessPoint(accessPoint);
		this.setType(type);
	}
	
	/**
	 * Creates the shared instance with the no-argument constructor on first call, so it starts not
	 * connected with type NONE.
	 */
	public static synchronized NetworkState getInstance() {
        if (instance == null) {
            synchronized (NetworkState.class) {
                if (instance == null)
                	instance = new NetworkState();
            }
        }
        return instance;
    }
	
	public static void saveToPrefs(String content, String key) {
        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            // MODE_MULTI_PROCESS lets other processes re-read this file; commit writes
            // synchronously, so the value is stored before resolveHost continues. Without a
            // context nothing is saved.
            SharedPreferences settings = context.getSharedPreferences("statistics_preference", Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, content);
            editor.commit();
        }
    }
	
	public static boolean isUrlReachable(String url) {
        HttpURLConnection connection = null;
        try {
            // Any failure, including a timeout after 60 seconds on connect or read, yields false;
            // true means the content was obtained. The content is closed and the connection
            // disconnected either way.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            Object content = connection.getContent();
            if (content instanceof Closeable) {
                try {
                    ((Closeable) content).close();
                } catch (IOException ignored) {
                }
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return true;
    }
	
	public static String loadFromPrefs(String key) {
        String content = "";
        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("statistics_preference", Context.MODE_MULTI_PROCESS);
            // A missing key and a missing context both give an empty string, which resolveHost
            // treats as no cached result.
            content = settings.getString(key, "");
        }
        return content;
    }
	
	public static String buildIpUrl(String ip, String url) {
        String newUrl = "";
        try {
            URL lUrl = new URL("http://data.vendor.example:8048/domain?dn=data.vendor.example");
            URL url1 = new URL(url);
            String host = url1.getHost();
            String file = lUrl.getFile();
            String query = lUrl.getQuery();
            // getFile holds path plus query, so replacing the whole query string swaps only the
            // dn=... part.
            file = file.replace(query, "dn=" + host);
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(file) && !TextUtils.isEmpty(query) && !TextUtils.isEmpty(ip)) {
                URL ipUrl = new URL(url1.getProtocol(), ip, url1.getPort(), file);
                String result = HttpClient.getInstance().requestBody(ipUrl.toString(), "GET", null, true, null, 60000, 60000, host);
                if (!TextUtils.isEmpty(result)) {
                    String[] value = result.split(",");
                    if (value.length > 0 && !TextUtils.isEmpty(value[0])) {
                        newUrl = new URL(url1.getProtocol(), value[0], url1.getPort(), url1.getFile()).toString();
                    }
                }
            }
        } catch (MalformedURLException e) {
        }
        return newUrl;
    }
	
	/**
	 * 通过系统的{@link NetworkInfo}对象来初始化此实体
	 * 
	 * @param networkInfo
	 * @return 网络状态信息，传参为空则返回默认的未联网状态
	 */
	public NetworkState fromNetworkInfo(NetworkInfo networkInfo) {
		if (networkInfo == null)
			return NetworkState.defaultState;

		NetworkState networkState = new NetworkState();
		networkState.setConnected(networkInfo.isConnected());
		networkState.setApnName(networkInfo.getExtraInfo());
		// The access point is derived through getApnName, so a null extra info is looked up as an
		// empty string.
		networkState.setAccessPoint(AccessPoint.fromApnName(networkState.getApnName()));

		NetworkType type = NetworkType.NONE;

		// Mobile types are split by subtype; an unknown mobile subtype and any type other than
		// mobile or Wi-Fi both end as OTHERS. For example TYPE_MOBILE with subtype 13 gives
		// MOBILE_4G.
		switch (networkInfo.getType()) {
		case ConnectivityManager.TYPE_MOBILE:
		case ConnectivityManager.TYPE_MOBILE_DUN:
		case ConnectivityManager.TYPE_MOBILE_HIPRI:// 高优先级的mobile数据连接
		case ConnectivityManager.TYPE_MOBILE_MMS:// 彩信专用APN
		case ConnectivityManager.TYPE_MOBILE_SUPL:// 用于辅助GPS定位服务
			switch (networkInfo.getSubtype()) {
			// 2g
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				type = NetworkType.MOBILE_2G;
				break;
			// 3g
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case 12:// EVDO_B
			case 14:// EHRPD
			case 15:// HSPAP
				type = NetworkType.MOBILE_3G;
				break;
			// 4g
			case 13:// LTE
				type = NetworkType.MOBILE_4G;
				break;
			default:
				type = NetworkType.OTHERS;
				break;
			}
			break;
		case ConnectivityManager.TYPE_WIFI:
			type = NetworkType.WIFI;
			break;
		default:
			type = NetworkType.OTHERS;
			break;
		}

		networkState.setType(type);
		networkState.setNetworkInfo(networkInfo);

		return networkState;
	}

	/**
	 * 是否已经连接
	 */
	public boolean isConnected() {
		return connected;
	}

	/**
	 * 设置连接状态
	 * 
	 * @param connected
	 */
	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	/**
	 * 当前使用的APN
	 */
	public String getApnName() {
		// Null is reported as an empty string, which lets equals compare APN names without null
		// checks.
		return apnName == null ? "" : apnName;
	}

	/**
	 * 设置APN<br>
	 * 
	 * @param apnName
	 */
	public void setApnName(String apnName) {
		this.apnName = apnName;
	}

	/**
	 * 获取网络类型
	 */
	public NetworkType getType() {
		return type;
	}

	/**
	 * 设置网络接入点
	 * 
	 * @param accessPoint
	 */
	public void setAccessPoint(AccessPoint accessPoint) {
		this.accessPoint = accessPoint;
	}

	/**
	 * 获取网络接入点
	 */
	public AccessPoint getAccessPoint() {
		return accessPoint;
	}

	/**
	 * 设置网络类型
	 * 
	 * @param type
	 */
	public void setType(NetworkType type) {
		this.type = type;
	}
	
	/**
     * 依次尝试缓存、系统DNS、HTTP DNS解析原始地址和备用地址，
     * 均失败时返回可访问的原始地址，否则返回备用地址
     */
    public String[] resolveHost(String oridinAdURL, String backAdURL) {
        try {
        	// A cached value is a URL produced by an earlier lookup; its host is reused as the
        	// address to query, and the cache entry is then overwritten with the new result, even
        	// when that result is empty.
        	String stat = loadFromPrefs(oridinAdURL);
            String ip = "";
            if (!TextUtils.isEmpty(stat)) {
                URL url = new URL(stat);
                String host = url.getHost();
                ip = buildIpUrl(host, oridinAdURL);
                saveToPrefs(ip, oridinAdURL);
                if (!TextUtils.isEmpty(ip)) {
                    // The first element is the rewritten URL and the second names which input URL
                    // it was made from.
                    return new String[] { ip, oridinAdURL };
                }
            }

            stat = loadFromPrefs(backAdURL);
            if (!TextUtils.isEmpty(stat)) {
                URL url = new URL(stat);
                String host = url.getHost();
                ip = buildIpUrl(host, backAdURL);
                saveToPrefs(ip, backAdURL);
                if (!TextUtils.isEmpty(ip)) {
                    return new String[] { ip, backAdURL };
                }
            }
            
            // Each later step also saves its result, so an empty answer clears the cached entry
            // for that URL.
            ip = resolveByDns(oridinAdURL);
            saveToPrefs(ip, oridinAdURL);
            if (!TextUtils.isEmpty(ip)) {
                return new String[] { ip, oridinAdURL };
            }
            
            ip = resolveByDns(backAdURL);
            saveToPrefs(ip, backAdURL);
            if (!TextUtils.isEmpty(ip)) {
                return new String[] { ip, backAdURL };
            }
            
            ip = resolveByHttpDns(oridinAdURL);
            saveToPrefs(ip, oridinAdURL);
            if (!TextUtils.isEmpty(ip)) {
                return new String[] { ip, oridinAdURL };
            }
            
            ip = resolveByHttpDns(backAdURL);
            saveToPrefs(ip, backAdURL);
            if (!TextUtils.isEmpty(ip)) {
                return new String[] { ip, backAdURL };
            }

        } catch (MalformedURLException e) {
        }
        
        // Must test it to make sure
        if (isUrlReachable(oridinAdURL)) {
            // When every lookup fails or a URL is malformed, the original is used unchanged if it
            // answers within the timeouts; otherwise the backup is returned untested.
            return new String[] { oridinAdURL, oridinAdURL };
        }
        return new String[] { backAdURL, backAdURL };
    }
    
    public final String resolveByDns(String url) {
        // Returns null, not an empty string, when the URL has no host; unknown hosts and malformed
        // URLs give an empty string.
        String ip = null;
        try {
            URL lurl = new URL(url);
            String host = lurl.getHost();
            if (!TextUtils.isEmpty(host)) {
                // Uses the system resolver; the resulting address then serves as the server that
                // buildIpUrl queries.
                InetAddress ia = InetAddress.getByName(host);
                if (ia != null) {
                    ip = ia.getHostAddress();
                }
            }
            if (!TextUtils.isEmpty(ip)) {
                ip = buildIpUrl(ip, url);
            }
        } catch (UnknownHostException e) {
            return "";
        } catch (MalformedURLException e) {
            return "";
        }
        return ip;
    }
	/**
     * resolution host by http dns
     */
    public final String resolveByHttpDns(String url) {
        String ip = "";
        try {
            URL url1 = new URL(url);
            String host = url1.getHost();
            if (null == host) {
                return "";
            }
            // The query asks for the host name with a trailing dot and a fixed ip parameter; the
            // reply body is taken as an address and passed to buildIpUrl.
            String rr = "http://119.29.29.29/d?dn=" + host + ".&ip=1.1.1.1";
            ip = HttpClient.getInstance().requestBody(rr, "GET", null, true, null, 60000, 60000, null);
            if (!TextUtils.isEmpty(ip)) {
                ip = buildIpUrl(ip, url);
            }
        } catch (MalformedURLException e) {
        }
        return ip;
    }
	
	@Override
	public final String toString() {
		return "NetworkState [connected=" + connected + ", apnName=" + apnName
				+ ", type=" + type + ", accessPoint=" + accessPoint + "]";
	}

	

	@Override
	public final boolean equals(Object obj) {

		// 判断是否比较的是同一个对象
		if (obj == this) {
			return true;
		}

		if (obj instanceof NetworkState) {

			NetworkState compareEntity = (NetworkState) obj;

			if (!(compareEntity.isConnected() == this.isConnected()))
				return false;
			// accessPoint and networkInfo are not compared, so two states that differ only there
			// are equal.
			if (!compareEntity.getType().equals(this.getType()))
				return false;
			if (!compareEntity.getApnName().equals(this.getApnName()))
				return false;

			return true;
		}

		return false;
	}
	
	public void setNetworkInfo(NetworkInfo networkInfo) {

		this.networkInfo = networkInfo;
	}
}
