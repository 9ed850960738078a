package com.comm.lib.utils;

import android.app.Activity;

/**
 * The status-bar calls of the QMUI library's helper, under the library's name.
 */
public final class QMUIStatusBarHelper {

    private QMUIStatusBarHelper() {
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void translucent(Activity activity) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity);
    }

    /**
     * Dark status-bar icons on a light background; false when the system cannot.
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        return com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
