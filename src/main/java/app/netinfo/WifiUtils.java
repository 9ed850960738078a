package app.netinfo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * <p>
 * Wi-Fi工具类
 * <p>
 */

public class WifiUtils {

	/** BSSID cache */
	public static volatile String bssid = null;
	/** MAC address cache */
	public static volatile String macAddress = null;

	/**
	 * 获取系统的Wi-Fi相关信息{@link WifiInfo}对象
	 * 
	 * @return 系统的Wi-Fi对象，如果读取异常则使用传入的对象进行替换
	 */
	public static Object getWifiInfoOr(Object exceptedObj) {

		WifiManager wifiManager = (WifiManager) AppContext.getInstance().getSystemService(Context.WIFI_SERVICE);

		if (wifiManager == null)
			return exceptedObj;
		
		WifiInfo wifiInfo = null;
		try {
			wifiInfo = wifiManager.getConnectionInfo();
		}
		catch (Exception ignore) {
		}

		return wifiInfo == null ? exceptedObj : wifiInfo;
	}

	/**
	 * <p>
	 * Current BSSID, or null if there is no Wi-Fi connection
	 * </p>
	 * 
	 * @see WifiInfo#getBSSID()
	 */
	public static String fetchBssid() {

		synchronized (WifiUtils.class) {

			Object wifinfo = getWifiInfoOr("N/A");
			bssid = (wifinfo == "N/A" ? null : (((WifiInfo) wifinfo).getBSSID() != null ? ((WifiInfo) wifinfo).getBSSID()
					: "N/A"));
			return bssid;
		}
	}

	/**
	 * <p>
	 * The MAC address, or null if there is no Wi-Fi connection
	 * </p>
	 * 
	 * @see WifiInfo#getMacAddress()
	 */
	public static String getMacAddress2() {

		if (macAddress == null) {
			synchronized (WifiUtils.class) {
				if (macAddress == null)
					fetchMacAddress();
			}
		}

		// 占位地址视为无效
		if ("N/A".equals(macAddress) || "00:00:00:00:00:00".equals(macAddress) || "FF:FF:FF:FF:FF:FF".equalsIgnoreCase(macAddress)) {
			return null;
		} else {
			return macAddress;
		}
	}

	/**
	 * <p>
	 * The MAC address, or null if there is no Wi-Fi connection
	 * </p>
	 * 
	 * @see WifiInfo#getMacAddress()
	 */
	public static String fetchMacAddress() {

		synchronized (WifiUtils.class) {

			Object wifinfo = getWifiInfoOr("N/A");
			macAddress = (wifinfo == "N/A" ? null : (((WifiInfo) wifinfo).getMacAddress() != null ? ((WifiInfo) wifinfo)
					.getMacAddress() : "N/A"));
			return macAddress;
		}
	}
}
