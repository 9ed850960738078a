/*
 * Throttles repeated actions: isCheck returns true at most once per second, using one static
 * timestamp shared by every caller.
 */
package com.renveno.game.utils;

public class TimeUtils {
    private static long mExitTime = 0;//毫秒

    public static boolean isCheck() {
        // The first call always passes because mExitTime starts at 0. For example, a pass at t is
        // followed by a failure at t+800 ms and a pass at t+1001 ms.
        if (System.currentTimeMillis() - mExitTime > 1000)
        {
            mExitTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }
}
