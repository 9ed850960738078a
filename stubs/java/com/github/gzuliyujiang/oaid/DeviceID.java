// Plain stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), a service not rebuilt here: the plain device ids are read, no OAID is had.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    /** No OAID provider is reachable here, so the getter always gets an error. */
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
