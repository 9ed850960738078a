package com.comm.lib.utils;

import com.renveno.game.utils.TimeUtils;

/**
 * Click throttle, the same one as the app's TimeUtils.isCheck.
 */
public final class NoFastClickUtils {

    private NoFastClickUtils() {
    }

    /**
     * True at most once per second.
     */
    public static boolean isAllowClick() {
        return TimeUtils.isCheck();
    }
}
