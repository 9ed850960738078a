/*
 * Produces a stable device id. The in-memory copy is returned first, then a value saved in
 * KSPManager. Only when neither exists is a new id built from the IMEI, the MEID, ANDROID_ID or a
 * random UUID, in that order, then hashed with MD5Utils and saved. The synchronized getter makes
 * concurrent first calls build and store a single value. getMac passes to DeviceUtils, with the
 * application context as the fallback.
 */
package com.renveno.game.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.teleinfo.IMEI_MEID;

import java.util.UUID;

/**
 * 设备id: 第一次生成后保存, 之后始终返回同一个值。
 * 来源依次为 IMEI/MEID (有电话权限时)、ANDROID_ID、随机UUID, 取其MD5 (32位小写)。
 */
public class DeviceIdUtil {

    private static final String KEY_DEVICE_ID = "deviceId";
    // 部分旧设备上所有机器相同的 ANDROID_ID
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private static String deviceId;

    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // A null context falls back to the application context; if that is null too, the device
        // sources are skipped and a UUID is used.
        Context ctx = context != null ? context : BaseProvider.getAppContext();
        String saved = KSPManager.getInstance().getString(KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(saved)) {
            deviceId = saved;
            return deviceId;
        }
        String source = null;
        if (ctx != null) {
            // Reading the IMEI can throw, for example without phone permission; any exception just
            // moves on to ANDROID_ID.
            try {
                source = IMEI_MEID.getImei1(ctx);
                if (TextUtils.isEmpty(source)) {
                    source = IMEI_MEID.getMeid(ctx);
                }
            } catch (Exception e) {
                source = null;
            }
            if (TextUtils.isEmpty(source)) {
                String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
                    source = androidId;
                }
            }
        }
        // A random UUID stays stable only because its hash is saved right after it is made.
        if (TextUtils.isEmpty(source)) {
            source = UUID.randomUUID().toString();
        }
        deviceId = MD5Utils.toMD5(source);
        KSPManager.getInstance().putString(KEY_DEVICE_ID, deviceId);
        return deviceId;
    }

    /**
     * wifi网卡的mac地址, 取不到时为空串
     */
    public static String getMac(Context context) {
        return DeviceUtils.getMacAddress(context != null ? context : BaseProvider.getAppContext());
    }
}
