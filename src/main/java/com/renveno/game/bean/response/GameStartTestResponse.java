/*
 * Groups the games listed for one day under a day label, with a game count and the game list.
 */
package com.renveno.game.bean.response;

import java.util.List;

public class GameStartTestResponse {

    private String dayTime;
    /**
     * Set independently and not computed from the size of gameBaseInfo in this class.
     */
    private int gameNum;
    private List<GameInfoResponse> gameBaseInfo;

    public String getDayTime() {
        return dayTime;
    }

    public List<GameInfoResponse> getGameBaseInfo() {
        return gameBaseInfo;
    }

    public int getGameNum() {
        return gameNum;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setGameBaseInfo(List<GameInfoResponse> gameBaseInfo) {
        this.gameBaseInfo = gameBaseInfo;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

}
