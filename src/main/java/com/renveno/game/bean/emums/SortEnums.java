package com.renveno.game.bean.emums;

/**
 * Order runs yesterday, today, tomorrow, so ordinal follows the calendar.
 */
public enum SortEnums {
    YESTERDAY, //昨日汇总
    TODAY, //今日汇总
    TOMORROW //次日汇总
}
