// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid), a service not rebuilt here: it reports the device as unsupported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** The code InitSdk returns: this device offers no advertising identifiers. */
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {
    }

    /** Tells the listener that identifiers are unsupported (with no supplier) and returns the error code. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return DEVICE_NOT_SUPPORTED;
    }
}
