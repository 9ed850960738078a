package app.sdk.core.common;

import android.content.Context;

import app.network.DeviceInfo;

/**
 * 配置读取. The values live in the "iapppay_config" preferences that
 * {@link DeviceInfo} reads; this only forwards to it.
 */
public class PrefsUtils {

    /**
     * The stored channel id ("acid"), or "999" while none is stored.
     */
    public static String getAcid(Context context) {
        return DeviceInfo.getAcid(context);
    }
}
