/*
 * Gathers device and network identity values in one process-wide instance: identifiers from the
 * telephony service and system settings, the build model and OS release, and an IPv4 address read
 * from the network interfaces. init must receive a Context before the context-backed calls work;
 * until then they return null or fall back to defaults. Most getters cache their first non-null
 * answer in a field, so later changes on the device are not picked up.
 */
package app.deviceinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.log.Logger;
import app.network.NetworkMonitor;
import app.netinfo.NetworkState;
import app.network.WifiInfoCache;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;

public class DeviceInfo {
	public static final String TAG = "b";
	public String deviceId;
	public Context context;
	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a partly
	 * constructed object.
	 */
	public static volatile DeviceInfo instance;
	public String model;
	public String osVersion;
	public String ipAddress;
	public String fallbackText = "";
	public String cachedValue = null;
	public DeviceInfo() {
	}

	public static DeviceInfo getInstance() {
		if (instance == null) {
			synchronized (DeviceInfo.class) {
				if (instance == null)
					instance = new DeviceInfo();
			}
		}
		return instance;
	}
	public static String getDeviceKey() {
		return NetworkMonitor.readSubscriberId();
	}
	public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		return this.context != null?this.context.registerReceiver(receiver, filter):null;
	}

	public final Object getSystemService(String name) {
		return this.context != null?this.context.getSystemService(name):null;
	}

	/**
	 * 初始化
	 * @param ctx
	 */
	public void init(Context ctx) {
		// Keeps the application context so the singleton does not hold a shorter-lived Activity or
		// Service context; a null ctx throws here.
		this.context = ctx.getApplicationContext();
	}
	
	public Context getContext() {
		return context;
	}

	/**
	 * 获取序列号
	 */
	public String getImei() {
		if (this.deviceId != null) {
			return this.deviceId;
		} else {
			// Without init this is null, so the call below throws and the catch records "N/A";
			// that value is then cached like a real identifier and stays for the life of the
			// instance.
			TelephonyManager telephonyMgr = (TelephonyManager)this.getSystemService("phone");

			try {
				this.deviceId = telephonyMgr.getDeviceId();
			} catch (Exception e) {
				this.deviceId = "N/A";
				Logger.log(TAG, "get device id fail" + e.toString());
			}

			return this.deviceId;
		}
	}

	public String getIpAddress() {
		// A found address is cached, but a null result is not, so a later call scans the
		// interfaces again.
		if (this.ipAddress != null) {
			return this.ipAddress;
		} else {
			try {
				Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

				while(interfaces.hasNext()) {
					NetworkInterface networkInterface = (NetworkInterface)interfaces.next();
					// Only the interface named wlan0 is examined, and only its first IPv4 address
					// is returned; IPv6 entries are skipped.
					if(networkInterface.getDisplayName().equals("wlan0")) {
						Iterator addresses = Collections.list(networkInterface.getInetAddresses()).iterator();

						while(addresses.hasNext()) {
							InetAddress address = (InetAddress)addresses.next();
							if(address instanceof Inet4Address) {
								this.ipAddress = address.getHostAddress();
								return this.ipAddress;
							}
						}
					}
				}
			} catch (SocketException e) {
				Log.e(TAG, "getHardwareAddress fail", e);
			}

			return null;
		}
	}

	public String getNetworkAddress() {
		String networkAddress = "";
		// Not connected gives an empty string; on Wi-Fi the value comes from
		// WifiInfoCache.getMacAddress3, otherwise from the interface scan, which may yield null.
		if(NetworkMonitor.isConnected()) {
			if(NetworkMonitor.isWifi()) {
				networkAddress = WifiInfoCache.getMacAddress3();
			} else {
				networkAddress = this.getActiveIpAddress();
			}
		}
		return networkAddress;
	}

	private String getActiveIpAddress() {
		try {
			Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
			while(interfaces.hasNext()) {
				NetworkInterface networkInterface = (NetworkInterface)interfaces.next();
				// Unlike getIpAddress, any up, non-loopback interface qualifies, and nothing is
				// cached, so each call walks the current interface list.
				if(networkInterface.isLoopback() || !networkInterface.isUp()) {
					continue;
				}
				Iterator addresses = Collections.list(networkInterface.getInetAddresses()).iterator();
				while(addresses.hasNext()) {
					InetAddress address = (InetAddress)addresses.next();
					if(address instanceof Inet4Address && !address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			Log.e(TAG, "getActiveIpAddress fail", e);
		}
		return null;
	}

	public String getOperatorName() {
		NetworkState networkState = NetworkMonitor.getCurrentState();
		if(networkState != null) {
			// Returns the name of the current state's network type, or an empty string when no
			// state is available.
			return networkState.getType().getName();
		} else {
			return "";
		}
	}

	/**
	 * model
	 */
	public String getModel() {
		return this.model != null?this.model:(this.model = Build.MODEL);
	}

	public String getOsVersion() {
		return this.osVersion != null?this.osVersion:(this.osVersion = Build.VERSION.RELEASE);
	}

	public String getAndroidId() {
		String androidId = "";
		if(this.context != null) {
			String ret = Settings.System.getString(this.context.getContentResolver(), "android_id");
			if(ret != null) {
				androidId = ret;
			}
		}
		return androidId;
	}
}
