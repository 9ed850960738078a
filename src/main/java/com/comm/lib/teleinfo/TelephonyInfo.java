package com.comm.lib.teleinfo;

/**
 * The IMEIs of the device's two SIM slots; null where unknown.
 */
public class TelephonyInfo {

    private final String imeiSIM1;
    private final String imeiSIM2;

    public TelephonyInfo(String imeiSIM1, String imeiSIM2) {
        this.imeiSIM1 = imeiSIM1;
        this.imeiSIM2 = imeiSIM2;
    }

    public String getImeiSIM1() {
        return imeiSIM1;
    }

    public String getImeiSIM2() {
        return imeiSIM2;
    }
}
