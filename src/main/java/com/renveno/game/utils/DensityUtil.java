/*
 * Converts dp to pixels through the shared WindowUtils and reads the screen width in pixels from
 * the display metrics.
 */
package com.renveno.game.utils;

import android.content.Context;

import com.comm.lib.utils.WindowUtils;

/**
 * 尺寸换算与屏幕宽度
 */
public class DensityUtil {

    /**
     * dp转px, 四舍五入 (同 WindowUtils.dpToPx)
     */
    public static int dp2px(Context context, float dpValue) {
        return WindowUtils.dpToPx(context, dpValue);
    }

    /**
     * 屏幕宽度, 单位px
     */
    public static int getScreenWidth(Context context) {
        // The value comes from the resources' current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
