/*
 * Extends the shared library DateUtils with a check of whether two millisecond timestamps, given
 * as text, fall on the same local calendar day.
 */
package com.renveno.game.utils;

import java.util.Calendar;

/**
 * 应用内的日期工具: 格式化沿用 com.comm.lib.utils.DateUtils (convertTime 等静态方法经继承可直接调用),
 * 另加同一天判断。
 */
public class DateUtils extends com.comm.lib.utils.DateUtils {

    /**
     * 两个毫秒时间戳字符串是否落在本地时区的同一天; 任一无法解析时返回false。
     */
    public static boolean isSameData(String ms1, String ms2) {
        long time1;
        long time2;
        try {
            // trim allows surrounding spaces; a null string throws NullPointerException, which is
            // caught below like a non-number.
            time1 = Long.parseLong(ms1.trim());
            time2 = Long.parseLong(ms2.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);
        // Both year and day-of-year are compared, so 1 January of two different years does not
        // match.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
