/*
 * Reads package facts through the PackageManager: a hex MD5 fingerprint of this app's first
 * signing certificate, and whether a named package is installed. Both return a plain value instead
 * of throwing when the lookup fails.
 */
package com.comm.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Facts about installed packages.
 */
public final class ApkUtils {

    private ApkUtils() {
    }

    /**
     * The MD5 of this app's signing certificate, as lowercase hex; "" when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String MD5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed; the digest is 16 bytes, which gives 32 hex
            // characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 keeps each byte at exactly two digits, so a byte of -1 becomes
                // ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
