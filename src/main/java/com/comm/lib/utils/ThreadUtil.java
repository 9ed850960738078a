package com.comm.lib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers.
 */
public final class ThreadUtil {

    private static Handler mainThreadHandler;

    private ThreadUtil() {
    }

    /**
     * A Handler on the main thread, for work that touches views.
     */
    public static synchronized Handler getMainThreadHandler() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainThreadHandler == null || mainThreadHandler.getLooper() != mainLooper) {
            mainThreadHandler = new Handler(mainLooper);
        }
        return mainThreadHandler;
    }
}
