/*
 * Reads the Wi-Fi MAC address and guesses whether the app runs on an emulator. getMacAddress asks
 * WifiManager first, then falls back to readInterfaceMac for the wlan0 interface, and returns an
 * empty string when neither gives an address. isInEmulator lowercases several Build fields through
 * lower and returns true if any known emulator marker appears in them.
 */
package com.renveno.game.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息: mac地址与模拟器判断
 */
public class DeviceUtils {

    // 系统不给应用真实mac时返回的占位地址
    private static final String PLACEHOLDER_MAC = "02:00:00:00:00:00";

    /**
     * wifi网卡的mac地址: 先问WifiManager, 得到占位地址时再读wlan0网卡; 都取不到时为空串
     */
    @SuppressWarnings("deprecation")
    public static String getMacAddress(Context context) {
        String mac = "";
        try {
            // The system service is taken from the application context; any exception during the
            // lookup leaves mac empty.
            WifiManager wifiManager = context == null ? null
                    : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                mac = wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
            mac = "";
        }
        // Both an empty result and the placeholder trigger the interface scan; if the scan also
        // finds nothing, the placeholder is returned as it is.
        if (mac.isEmpty() || PLACEHOLDER_MAC.equals(mac)) {
            String hardware = readInterfaceMac("wlan0");
            if (!hardware.isEmpty()) {
                mac = hardware;
            }
        }
        return mac;
    }

    private static String readInterfaceMac(String name) {
        try {
            // Names are compared ignoring case, and the first interface that matches decides the
            // result, even if it has no hardware address.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!name.equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xff turns the signed byte into 0..255, so %02x prints two hex digits,
                    // e.g. byte -1 gives ff; the bytes are joined with colons.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        // Also reached when no interface has the requested name.
        return "";
    }

    /**
     * 按系统构建信息判断是否运行在模拟器上
     */
    public static boolean isInEmulator() {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        // Any single marker is enough, except brand and device, which count only when both start
        // with generic.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || manufacturer.contains("genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || product.contains("sdk_gphone")
                || product.equals("sdk")
                || product.equals("google_sdk")
                || product.contains("vbox")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox");
    }

    private static String lower(String value) {
        // Null Build fields become empty strings so the checks never throw; toLowerCase uses the
        // default locale.
        return value == null ? "" : value.toLowerCase();
    }
}
