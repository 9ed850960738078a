/*
 * Snapshot of a connection: connected flag, APN name, access point and a coarse NetworkType.
 * fromNetworkInfo builds it from an Android NetworkInfo, mapping each mobile connection type to 2G
 * or 3G by its radio subtype, Wi-Fi to WIFI and other types to OTHERS. equals compares only the
 * connected flag, type and APN name.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkState {

    /**
     * Shared instance returned for every null NetworkInfo; its fields are public and mutable, so
     * it must not be changed.
     */
    public final static NetworkState DISCONNECTED = new NetworkState(
            false, null, AccessPoint.NONE,
            NetworkType.NONE);

    public boolean connected = false;

    public String apnName = null;

    public NetworkType type = NetworkType.NONE;

    public AccessPoint accessPoint = AccessPoint.NONE;

    public NetworkInfo networkInfo;

    /**
     * 首个构造函数
     */
    public NetworkState() {

    }

    /**
     * 网络状态的第二个构造函数
     *
     * @param connected 已连接
     * @param apnName e.g. 3gwap, internet, 3gnet
     * @param accessPoint AccessPoint
     * @param type 2G,3G,WIFI...
     */
    public NetworkState(boolean connected, String apnName, AccessPoint accessPoint,
            NetworkType type) {
        this.setConnected(connected);
        this.setApnName(apnName);
        this.setAccessPoint(accessPoint);
        this.setType(type);
    }

    /**
     * 由网络信息得出网络状态
     *
     * @param info 网络信息
     * @return 网络状态
     */
    public static NetworkState fromNetworkInfo(NetworkInfo info)
    {
        if (info == null)
        {
            // No active network: disconnected, type NONE, no APN.
            return DISCONNECTED;
        }
        NetworkState state = new NetworkState();
        // 网络是否已经连接
        state.setConnected(info.isConnected());
        // The extra info is stored as the APN name unchanged and may be null; getApnName turns
        // null into an empty string.
        state.setApnName(info.getExtraInfo());
        state.setAccessPoint(AccessPoint.fromApnName(state.getApnName()));

        NetworkType type = NetworkType.NONE;
        switch (info.getType())
        {
        case ConnectivityManager.TYPE_MOBILE:
        case ConnectivityManager.TYPE_MOBILE_DUN:
        case ConnectivityManager.TYPE_MOBILE_HIPRI:
        case ConnectivityManager.TYPE_MOBILE_MMS:
        case ConnectivityManager.TYPE_MOBILE_SUPL:
            // Example: TYPE_MOBILE with subtype LTE gives MOBILE_3G, with EDGE gives MOBILE_2G.
            type = (isThreeGSubtype(info.getSubtype())) ? NetworkType.MOBILE_3G
                    : NetworkType.MOBILE_2G;
            break;

        case ConnectivityManager.TYPE_WIFI:
            type = NetworkType.WIFI;
            break;

        default:
            // Any other connection type, such as Ethernet or Bluetooth, lands here.
            type = NetworkType.OTHERS;
        }

        state.setType(type);
        state.setNetworkInfo(info);

        return state;
    }

    public void setAccessPoint(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setType(NetworkType type) {
        this.type = type;
    }

    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o==this)
        {
            return true;
        }
        else
        if (o instanceof NetworkState)
        {
            NetworkState otherState = (NetworkState) o;

            if (!(otherState.isConnected() == this.isConnected()))
            {
                return false;
            }

            if (!otherState.getType().equals(this.getType()))
            {
                return false;
            }

            // Because getApnName maps null to an empty string, a null APN equals an empty one;
            // accessPoint and networkInfo play no part.
            if (!otherState.getApnName().equals(this.getApnName()))
            {
                return false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * True for the UMTS, HSPA, EV-DO, eHRPD and LTE subtypes, so LTE counts as 3G here; GPRS,
     * EDGE, CDMA, 1xRTT and any unlisted or unknown subtype give false.
     */
    public static boolean isThreeGSubtype(int subtype) {
        switch (subtype) {
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
        case TelephonyManager.NETWORK_TYPE_LTE:
            return true;
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        default:
            return false;
        }
    }

    public boolean isConnected()
    {
        return connected;
    }

    public String getApnName()
    {
        // Never null, which lets equals call equals on it directly.
        return apnName == null ? "" : apnName;
    }

    public NetworkType getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        // Prints the raw field, so a null APN shows as null here.
        return "NetworkState [connected=" + connected + ", apnName=" + apnName
                + ", type=" + type + ", accessPoint=" + accessPoint + "]";
    }
}
