package com.comm.lib.teleinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the device's SIM slot identities. The caller holds READ_PHONE_STATE; where the system still
 * refuses (recent Android versions keep IMEIs from ordinary apps), a slot reads as null.
 */
public class TelephonyManagement {

    private static final TelephonyManagement INSTANCE = new TelephonyManagement();

    private TelephonyManagement() {
    }

    public static TelephonyManagement getInstance() {
        return INSTANCE;
    }

    public TelephonyInfo getTelephonyInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return new TelephonyInfo(imei(manager, 0), imei(manager, 1));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String imei(TelephonyManager manager, int slot) {
        if (manager == null) {
            return null;
        }
        try {
            return manager.getImei(slot);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
