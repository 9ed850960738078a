// Plain stand-in for ByteDance Hume channel SDK (com.bytedance.hume.readapk), a service not rebuilt here: this build carries no Hume channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    /** No Hume channel is written into this build's APK: always null. */
    public static String getChannel(Context context) {
        return null;
    }
}
