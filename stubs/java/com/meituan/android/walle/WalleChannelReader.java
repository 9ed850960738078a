// Stand-in for Walle (com.meituan.android.walle), which no registry here serves: only the members this app uses.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/** Reads the channel written into the installed APK's Signing Block. */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The channel of the APK this app runs from, or null when it has none or cannot be read. */
    public static String getChannel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(info.sourceDir, "r")) {
            byte[] value = ApkSigningBlock.read(apk).pairs.get(ApkSigningBlock.CHANNEL_ID);
            return value == null ? null : new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }
}
