/*
 * Reads device identifiers: the IMEI of each SIM slot through TelephonyManagement's TelephonyInfo,
 * the default device ID from TelephonyManager, and a MEID. Every getter returns null when the
 * context is null, READ_PHONE_STATE is not granted, or the value found is empty, so callers only
 * need to test for null. getMeid calls getImei1 and getImei2 first so it can reject any MEID
 * candidate that equals one of those IMEIs.
 */
package com.comm.lib.teleinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class IMEI_MEID {

    public IMEI_MEID() {
    }

    /**
     * Returns the first SIM slot's IMEI as reported by TelephonyInfo, or null.
     */
    public static String getImei1(Context mContext) {
        String simImei = null;
        //判断权限
        if (mContext == null) {
            return simImei;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return simImei;
        }

        TelephonyInfo telephonyInfo = TelephonyManagement.getInstance().getTelephonyInfo(mContext);
        simImei = telephonyInfo.getImeiSIM1();
        // Empty strings are collapsed to null so every getter has one "absent" value.
        if (TextUtils.isEmpty(simImei)) {
            simImei = null;
        }
        return simImei;
    }

    /**
     * Same checks as getImei1, but reads the second SIM slot's value.
     */
    public static String getImei2(Context mContext) {
        String simImei = null;
        //判断权限
        if (mContext == null) {
            return simImei;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return simImei;
        }

        TelephonyInfo telephonyInfo = TelephonyManagement.getInstance().getTelephonyInfo(mContext);
        simImei = telephonyInfo.getImeiSIM2();
        if (TextUtils.isEmpty(simImei)) {
            simImei = null;
        }
        return simImei;
    }

    @SuppressLint("MissingPermission")
    public static String getImei3(Context mContext) {
        String simImei = null;
        //判断权限
        if (mContext == null) {
            return simImei;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return simImei;
        }

        // Unlike the slot getters, this reads the platform's default device ID directly from
        // TelephonyManager.
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        simImei = telephonyManager.getDeviceId();
        if (TextUtils.isEmpty(simImei)) {
            simImei = null;
        }
        return simImei;
    }

    @SuppressLint("MissingPermission")
    public static String getMeid(Context mContext) {
        String meid = null;
        //判断权限
        if (mContext == null) {
            return meid;
        }

        // Fetched before the permission check; each getter checks permission itself and yields
        // null without it.
        String imei1 = getImei1(mContext);
        String imei2 = getImei2(mContext);

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return meid;
        }

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context
                .TELEPHONY_SERVICE);
        try {
            // getMeid exists only on API 26 and later, so older devices go straight to the
            // reflective fallback.
            meid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getMeid() : null;
            if (TextUtils.isEmpty(meid)) {
                // 依次尝试各卡槽类型,跳过与 IMEI 相同的值
                Method getMeid = telephonyManager.getClass().getMethod("getDeviceId", int.class);  //CDMA_TYPE = 2
                meid = (String) getMeid.invoke(telephonyManager, TelephonyManager.PHONE_TYPE_CDMA);
                if (TextUtils.equals(imei1, meid) || TextUtils.equals(imei2, meid)) {
                    meid = (String) getMeid.invoke(telephonyManager, TelephonyManager.PHONE_TYPE_GSM);
                }
                if (TextUtils.equals(imei1, meid) || TextUtils.equals(imei2, meid)) {
                    meid = (String) getMeid.invoke(telephonyManager, TelephonyManager.PHONE_TYPE_NONE);
                }
                if (TextUtils.equals(imei1, meid) || TextUtils.equals(imei2, meid)) {
                    // Last resort; this value is kept even if it still matches an IMEI.
                    meid = telephonyManager.getDeviceId();
                }
            }
            if (TextUtils.isEmpty(meid)) {
                meid = null;
            }
            return meid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
