/*
 * Carries only the id of the game whose detail page needs recommended games.
 */
package com.renveno.game.bean.request;

/**
 * 游戏详情页 推荐游戏请求
 */
public class GameRecommendRequest extends BaseRequest {

    //    游戏id
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
