/*
 * Pairs a click throttle, which inverts TimeUtils.isCheck, with two helpers that round half-up
 * through BigDecimal.
 */
package com.renveno.game.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 防重复点击与小数格式化
 */
public class DoubleClickUtil {

    /**
     * 与上次被放行的点击相隔不到1秒时为true (与 TimeUtils.isCheck 共用同一个计时, 结果相反)。
     */
    public static boolean isDoubleClick() {
        return !TimeUtils.isCheck();
    }

    /**
     * 四舍五入保留两位小数, 如 8.499999 得 8.5
     */
    public static double getTwoDecimal(double value) {
        // NaN and infinities cannot become a BigDecimal, so they are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Double.toString gives the shortest decimal text, so 2.675 rounds to 2.68 rather than the
        // 2.67 that its exact binary value would give.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留一位小数的文字, 如 8 得 "8.0", 7.25 得 "7.3"
     */
    public static String formatOneNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // toPlainString keeps the trailing zero and avoids exponent form, so 8 gives "8.0" and
        // 1e-7 gives "0.0".
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
