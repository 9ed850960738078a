/*
 * Static helpers that read device properties: dp-to-pixel conversion, the CPU serial from
 * /proc/cpuinfo, IMEI, Android ID, Wi-Fi MAC, external storage state, connectivity, and two values
 * from a private shared-preferences file. The identifier getters catch exceptions and fall back to
 * an empty string instead of null. Callers can therefore concatenate or compare the results
 * directly, as TerminalIdStore does when building and checking its terminal identifier.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import app.log.Logger;

/**
 * 关于设备的一些信息
 * 
 */
public class DeviceInfo {

    /**
     * Tag passed to Logger for the warnings raised while reading the CPU serial.
     */
    public static final String logTag = "y";

    /**
     * dp转像素
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5, where plain truncation would give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 读取CPU序列号
     */
    public static String readCpuSerial() {
        // Fixed fallback, returned when no line contains "Serial" or when reading fails.
        String serial = "0000000000000000";
        Process process = null;
        LineNumberReader input = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);
            String str = null;
            // Scans at most 99 lines and stops early at the end of output; the first line
            // containing "Serial" wins.
            for (int index = 1; index < 100; index++) {
                str = input.readLine();
                if (str != null) {
                    if (str.indexOf("Serial") > -1) {
                        // Takes everything after the first colon, trimmed. A line without a colon
                        // gives indexOf -1, so the substring starts at 0 and the whole trimmed
                        // line is returned.
                        String strCPU = str.substring(str.indexOf(":") + 1, str.length()).trim();
                        return strCPU;
                    }
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            Logger.warn(logTag, e.toString());
        } finally {
            // The finally block runs on both the early return and the fallback path, so the reader
            // is closed and the cat child process destroyed either way.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Logger.warn(logTag, e.toString());
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return serial;
    }

    /**
     * 获取IMEI
     */
    public static String getImei(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw, for example without phone-state permission; the empty catch
            // then leaves the empty default.
            String mImei = telephonyManager.getDeviceId();
            if (mImei != null) {
                deviceId = mImei;
            }
        } catch (Exception ex) {
        }

        return deviceId;

    }

    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            String mAandroidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (mAandroidId != null) {
                androidId = mAandroidId;
            }
        } catch (Exception e) {
        }

        return androidId;
    }

    /**
     * 是否有挂著SD卡
     */
    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount is reported as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取手机mac地址(wifi的mac地址)
     */
    public static String getWifiMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // A missing WifiManager, missing connection info or a null address all end as an empty
            // MAC string.
            WifiInfo wifiInfo = (wifiManager == null) ? null : wifiManager.getConnectionInfo();
            String mac = (wifiInfo != null) ? wifiInfo.getMacAddress() : "";
            if (mac != null) {
                macAddress = mac;
            }
        } catch (Exception ex) {
        }
        return macAddress;
    }

    /**
     * 检查网络是否联通
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        // A null context reports disconnected instead of failing.
        if (context == null) {
            isConnected = false;
        } else {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            isConnected = activeNetInfo != null && activeNetInfo.isConnected();
        }

        return isConnected;
    }

    public static String getAcid(Context context) {
        // The default applies when the key has never been written to the private preferences file.
        return context.getSharedPreferences("iapppay_config", Context.MODE_PRIVATE)
                .getString("acid", "999");
    }

    public static String getConfigVersion(Context context) {
        return context.getSharedPreferences("iapppay_config", Context.MODE_PRIVATE).getString(
                "config_version", "0");
    }

}
