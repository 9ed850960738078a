/*
 * A paged records query by month, year and game id.
 */
package com.renveno.game.bean.request;

public class RecordsRequest extends PagerRequest {
    //    查询月份
    private String month;
    //    查询年份
    private String year;
    //      游戏id
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    /**
     * month and year are Strings rather than numbers, so their format is left to the caller; all
     * three fields start null.
     */
    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
