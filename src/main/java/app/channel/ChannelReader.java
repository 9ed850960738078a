/*
 * Picks the channel value, preferring the one stored in preferences and otherwise reading it from
 * the APK. "999" is the default whenever no value is found, and a stored "999" counts as unset, so
 * the APK is read again.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import app.apk.ApkChannelUtils;
import app.deviceinfo.DeviceInfo;
import app.sdk.core.common.PrefsUtils;
import app.log.Logger;

public class ChannelReader {
    public static final String TAG = "a";

    public static String getChannel() {
        Context context = DeviceInfo.getInstance().getContext();
        if (context == null) {
            // Without a context neither source can be read, so the default is returned directly.
            return "999";
        }
        String channel = readChannelFromPrefs(context);
        if (!TextUtils.isEmpty(channel) && !"999".equals(channel)) {
            Logger.log(TAG, "from SharedPreferences read channel value = " + channel);
        } else {
            channel = readChannelFromApk(context);
        }
        return channel;
    }

    public static String readChannelFromPrefs(Context context) {
        return PrefsUtils.getAcid(context);
    }

    public static String readChannelFromApk(Context context) {
        String channel = ApkChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = "999";
        }
        Logger.log(TAG, "from apk file read channel value = " + channel);
        return channel;
    }

}
