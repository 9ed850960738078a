/*
 * Turns timestamps and birthday strings into display text: plain pattern formatting, ages,
 * relative chat labels and durations. The units differ by method: convertTime, isCloseEnough,
 * longFormatTime and getChatTimeDiff take milliseconds; getChatTimeStr, getTimeStr and stampToDate
 * take seconds; getHourAndMinSeconds takes a duration in seconds. BirthdayToAge passes the parsed
 * year, month and day through static fields that stringToInt fills. getChatTimeStr and getTimeStr
 * read localized year, month, day and yesterday labels from the app context that BaseProvider
 * supplies, so they need that context to be available.
 */
package com.comm.lib.utils;

import com.comm.lib.R;
import com.comm.lib.app.BaseProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @Description: 日期格式化
 */
public class DateUtils {

    /**
     * year, month (1 to 12) and day carry a parsed birthday from stringToInt to BirthdayToAge.
     */
    private static int year;

    private static int month;

    private static int day;

    /**
     * birthday, age and ageStr keep the input and results of the most recent BirthdayToAge call.
     */
    private static String birthday;

    private static int age;

    private static String ageStr;
    /**
     * @param data 13位毫秒时间戳
     */
    public static String convertTime(long data, String TIME_FORMAT) {
        // Zero is treated as no time and yields an empty string instead of the 1970 epoch.
        if (data == 0) {
            return "";
        }

        Date date = new Date(data);
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        return sdf.format(date);
    }

    /**
     * 传入的日期转换成需要的字符串时间（如：yyyy-MM-dd HH:mm:ss）
     */
    public static String convertTime(Date date, String format) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Subtracts one year when this year's birthday hasn't arrived yet. Example: birthday
     * "2000-05-20" on 2024-05-19 gives year_age 24, month_age 0, day_age -1, so the result is
     * "23"; on 2024-06-01 month_age is 1, so it is "24".
     */
    public static String BirthdayToAge(String birthday) {
        DateUtils.birthday = birthday;
        stringToInt(birthday, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        int year_now = cal.get(Calendar.YEAR);
        int month_now = cal.get(Calendar.MONTH) + 1;
        int day_now = cal.get(Calendar.DATE);

        int year_age = year_now - year;
        int month_age = month_now - month;
        int day_age = day_now - day;

        age = year_age;

        // A birth year equal to or after the current year gives age 0 whatever the month and day.
        if (year_age <= 0) { // 选时间的年份大于或等于当前的年份
            age = 0;
        } else { // 选时间的年份小于当前年份
            if (month_age < 0) {
                age = age - 1;
            } else if (month_age == 0) { // 同月

                if (day_age < 0) {
                    age = age - 1;
                }
            }
        }
        ageStr = String.valueOf(age);
        return ageStr;
    }

    /**
     * 将string类型日期，转换为指定格式的日期
     */
    private static Date stringToDate(String dateStr, String format) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            date = formatter.parse(dateStr);
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * If parsing fails, stringToDate returns null, cal.setTime throws, the exception is swallowed
     * and the fields are left as they were.
     */
    private static void stringToInt(String dateStr, String format) {
        try {
            Calendar cal = Calendar.getInstance();
            Date date = stringToDate(dateStr, format);
            cal.setTime(date);
            if (date != null) {
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when the two times are less than 120000 ms (2 minutes) apart in either
     * direction, and also when either one is null. For example, 100000 and 0 give true.
     */
    public static boolean isCloseEnough(Long time1, Long time2) {
        if (time1 != null && time2 != null) {
            long interval = time1 - time2;
            if (interval < 0) {
                interval = -interval;
            }
            return interval < 1000 * 60 * 2;
        }
        return true;
    }

    /**
     * 获取聊天详情时间
     */
    public static String getChatTimeStr(long millis) {

        if (millis == 0) {
            return "";
        }

        Calendar timesCal = Calendar.getInstance();
        // The argument is in seconds and is multiplied by 1000 in long arithmetic.
        timesCal.setTimeInMillis(millis * 1000);

        Date timesDate = timesCal.getTime();

        SimpleDateFormat sdf;
        Calendar nowCal = Calendar.getInstance();
        //未来时间
        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("yyyy" + BaseProvider.getAppContext().getResources().getString(R.string.time_year)
                    + "MM" + BaseProvider.getAppContext().getResources().getString(R.string.time_month)
                    + "dd" + BaseProvider.getAppContext().getResources().getString(R.string.time_day));
            return sdf.format(timesDate);
        }

        // Truncates the current time to today's midnight. Each later step moves nowCal further
        // back, so the order of the checks matters.
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        //today
        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(timesDate);
        }
        //yesterday
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("HH:mm");
            return BaseProvider.getAppContext().getResources().getString(R.string.time_yesterday) + " " + sdf.format(timesDate);
        }
        //this year
        nowCal.set(Calendar.DAY_OF_MONTH, 1);
        nowCal.set(Calendar.MONTH, Calendar.JANUARY);

        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("M" + BaseProvider.getAppContext().getResources().getString(R.string.time_month)
                    + "d" + BaseProvider.getAppContext().getResources().getString(R.string.time_day) + " HH:mm");
            return sdf.format(timesDate);
        }

        sdf = new SimpleDateFormat("yyyy" + BaseProvider.getAppContext().getResources().getString(R.string.time_year)
                + "MM" + BaseProvider.getAppContext().getResources().getString(R.string.time_month)
                + "dd" + BaseProvider.getAppContext().getResources().getString(R.string.time_day) + " HH:mm");
        return sdf.format(timesDate);

    }

    /*
     * 将时间戳转换为时间距离今天的描述
     */
    public static String getTimeStr(long millis) {

        if (millis == 0) {
            return "";
        }

        Calendar timesCal = Calendar.getInstance();
        timesCal.setTimeInMillis(millis * 1000);

        Date timesDate = timesCal.getTime();

        SimpleDateFormat sdf;
        Calendar nowCal = Calendar.getInstance();

        // Only hour and minute are set, so the current second and millisecond stay in the future
        // threshold.
        nowCal.set(Calendar.HOUR_OF_DAY, 23);
        nowCal.set(Calendar.MINUTE, 59);

        //未来时间
        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("yyyy" + BaseProvider.getAppContext().getResources().getString(R.string.time_year)
                    + "MM" + BaseProvider.getAppContext().getResources().getString(R.string.time_month)
                    + "dd" + BaseProvider.getAppContext().getResources().getString(R.string.time_day));
            return sdf.format(timesDate);

        }

        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        //today
        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(timesDate);
        }
        //yesterday
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        if (nowCal.before(timesCal)) {
            return BaseProvider.getAppContext().getResources().getString(R.string.time_yesterday);
        }
        //this year
        nowCal.set(Calendar.DAY_OF_MONTH, 1);
        nowCal.set(Calendar.MONTH, Calendar.JANUARY);

        if (nowCal.before(timesCal)) {
            sdf = new SimpleDateFormat("M" + BaseProvider.getAppContext().getResources().getString(R.string.time_month)
                    + "d" + BaseProvider.getAppContext().getResources().getString(R.string.time_day));
            return sdf.format(timesDate);
        }

        sdf = new SimpleDateFormat("yyyy" + BaseProvider.getAppContext().getResources().getString(R.string.time_year)
                + "MM" + BaseProvider.getAppContext().getResources().getString(R.string.time_month)
                + "dd" + BaseProvider.getAppContext().getResources().getString(R.string.time_day));
        return sdf.format(timesDate);

    }

    /**
     * Compares year, month and day of month in the default time zone, using the deprecated Date
     * getters.
     */
    @SuppressWarnings("deprecation")
    private static boolean isToday(Date date) {
        Date currentDate = new Date();
        if (date.getYear() == currentDate.getYear()
                && date.getMonth() == currentDate.getMonth()
                && date.getDate() == currentDate.getDate()) {
            return true;
        } else {
            return false;
        }

    }

    @SuppressWarnings("deprecation")
    private static boolean isYestYesterday(Date date) {

        Date currentDate = new Date();
        if (date.getYear() == currentDate.getYear()
                && date.getMonth() == currentDate.getMonth()
                && (date.getDate() + 1) == currentDate.getDate()) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Integer division truncates: a difference of 119999 ms gives 1. Future times give negative
     * values.
     */
    private static int minutesAgo(long msgmill) {
        long currentmill = System.currentTimeMillis();
        return (int) ((currentmill - msgmill) / 1000 / 60);
    }

    @SuppressWarnings("deprecation")
    private static boolean isThisWeek(Date date) {
        boolean flag = false;
        Date currentdate = new Date();
        if (date.getYear() == currentdate.getYear()
                && date.getMonth() == currentdate.getMonth()
                && currentdate.getDay() - date.getDay() < currentdate.getDay()
                && currentdate.getDate() - date.getDate() > 0
                && currentdate.getDate() - date.getDate() < 7) {

            flag = true;
        }
        return flag;
    }

    @SuppressWarnings("deprecation")
    private static boolean isThisYear(Date date) {
        Date currentDate = new Date();
        if (date.getYear() == currentDate.getYear()) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static String longFormatTime(long millis) {

        Date msgDate = new Date();
        msgDate.setTime(millis);
        if (isThisYear(msgDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            if (isToday(msgDate)) {//今天显示刚刚或者多少分钟前

                int minuteago = minutesAgo(millis);
                if (minuteago < 60) {

                    // Future times give a negative minute count and fall into this branch.
                    if (minuteago <= 1) {
                        return "刚刚";
                    } else {
                        return minuteago + "分钟前";
                    }

                } else {
                    return sdf.format(msgDate);
                }

            } else if (isYestYesterday(msgDate)) {//昨天

                return "昨天 " + sdf.format(msgDate);
            } else if (isThisWeek(msgDate)) {//这周
                String x = null;
                // Date.getDay runs from 0 for Sunday to 6 for Saturday.
                if (msgDate.getDay() == 1) {
                    x = "周一";

                }
                if (msgDate.getDay() == 2) {
                    x = "周二";
                }
                if (msgDate.getDay() == 3) {
                    x = "周三";
                }
                if (msgDate.getDay() == 4) {
                    x = "周四";
                }
                if (msgDate.getDay() == 5) {
                    x = "周五";
                }
                if (msgDate.getDay() == 6) {
                    x = "周六";
                }
                if (msgDate.getDay() == 0) {
                    x = "周日";
                }

                return x + " " + sdf.format(msgDate);// 星期加时分

            } else {//其他，时间显示月&日

                sdf = new SimpleDateFormat("MM-dd HH:mm");
                return sdf.format(msgDate);
            }

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(msgDate);
        }

    }

    // 按日期相差天数获取聊天时间描述
    public static String getChatTimeDiff(Long time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        Date target = new Date(time);
        int day;
        try {
            // Formatting each date to yyyy-MM-dd and parsing it back gives local midnights.
            // Rounding the day count keeps a one-hour daylight-saving shift from changing it.
            // Example: now on the 10th and target on the 8th at 23:00 give 2, so the result is "前天
            // 23:00". Future dates, gaps of three or more days and parse failures fall to MM-dd.
            day = (int) Math.round((format.parse(format.format(date)).getTime()
                    - format.parse(format.format(target)).getTime()) / 86400000.0);
        } catch (Exception e) {
            day = -1;
        }
        switch (day) {
            case 0:
                return "今天 " + getHourAndMin(time);
            case 1:
                return "昨天 " + getHourAndMin(time);
            case 2:
                return "前天 " + getHourAndMin(time);
            default:
                return getTime(time);
        }

    }

    private static String getHourAndMin(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(time));
    }

    private static String getTime(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * Takes a duration in seconds. Example: 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 5,
     * so the result is "01:02:05". Hours of 100 or more print all their digits.
     */
    public static String getHourAndMinSeconds(Long time) {
        StringBuffer timeRtn = new StringBuffer();
        int hours = (int) (time / 60 / 60);
        int minutes = (int) (time / 60) - (hours * 60);
        int seconds = (int) (time % 60);
        timeRtn = timeRtn.append(hours > 9 ? hours : "0" + hours).append(":").append(minutes > 9 ? minutes : "0" + minutes)
                .append(":").append(seconds > 9 ? seconds : "0" + seconds);
        return timeRtn.toString();
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(long time) {
        String res = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            res = simpleDateFormat.format(time * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
