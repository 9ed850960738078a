/*
 * Caches the Wi-Fi BSSID and MAC address in volatile static fields, refreshing them under the
 * class lock from the current connection info. getMacAddress3 loads the MAC on first use and hides
 * unusable placeholder values as null.
 */
package app.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.netinfo.AppContext;

public class WifiInfoCache {
	public static volatile String bssid;
	public static volatile String macAddress;
	
	/**
	 * Returns the current {@link WifiInfo}, or {@code wifiInfo} if the
	 * {@link WifiManager} or its connection info can't be obtained.
	 */
	public static Object wifiInfoOrDefault(Object wifiInfo) {
		// Returns the caller's own object when no info is available, so callers can detect the
		// fallback by reference comparison.
		WifiManager wifiManager = (WifiManager) AppContext
				.getInstance().getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return wifiInfo;
		}
		WifiInfo info = null;
		try {
			info = wifiManager.getConnectionInfo();
		} catch (Exception e) {
			// ignore it.
		}
		if (info == null) {
			return wifiInfo;
		} else {
			return info;
		}
	}

	public static String refreshBssid() {
		synchronized (WifiInfoCache.class) {
			// The sentinel is compared by reference against the returned object. Null then means
			// no connection info, while "N/A" means the info exists but holds no BSSID.
			Object wifiInfo = wifiInfoOrDefault("N/A");
			String v = null;
			if (wifiInfo != "N/A") {
				v = ((WifiInfo) wifiInfo).getBSSID();
				if (v == null) {
					v = "N/A";
				}
			}
			bssid = v;
			return v;
		}
	}

    /**
     * @return mac地址的具体值或者null
     */
    public static String getMacAddress3() {
        // Double-checked on the volatile field: only a caller that sees null refreshes. Because a
        // refresh can itself store null, later calls retry.
        if (macAddress == null) {
            synchronized (WifiInfoCache.class) {
                if (macAddress == null)
                    refreshMacAddress();
            }
        }
        // The sentinel and the two fixed placeholder addresses are returned as null, so callers
        // get either a real-looking address or null.
        return "N/A".equals(macAddress) || 
                "00:00:00:00:00:00".equals(macAddress) ||
                "FF:FF:FF:FF:FF:FF".equalsIgnoreCase(macAddress)?
                        null : 
                        macAddress;
    }

	public static String refreshMacAddress() {
		synchronized (WifiInfoCache.class) {
			Object wifiInfo = wifiInfoOrDefault("N/A");
			String v = null;
			// As in refreshBssid, a null result means no connection info and "N/A" means the info
			// had no MAC.
			if (wifiInfo != "N/A") {
				v = ((WifiInfo) wifiInfo).getMacAddress();
				if (v == null) {
					v = "N/A";
				}
			}
			return macAddress = v;
		}
	}
}
