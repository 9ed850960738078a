/*
 * Holds just a game id, for calls that are keyed by a single game.
 */
package com.renveno.game.bean.request;

/**
 * 按游戏查询 (如我的游戏角色列表)
 */
public class GameRequest extends BaseRequest {

    //    游戏id
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
