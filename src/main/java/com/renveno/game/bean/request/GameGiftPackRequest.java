/*
 * A gift pack request naming a game and a gift pack by id, on top of the common device fields;
 * both ids are null until set.
 */
package com.renveno.game.bean.request;

public class GameGiftPackRequest extends BaseRequest {

    //    游戏id
    private String gameId;
    //    礼包id
    private String gitfPackId;

    public String getGameId() {
        return gameId;
    }

    public String getGitfPackId() {
        return gitfPackId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGitfPackId(String gitfPackId) {
        this.gitfPackId = gitfPackId;
    }
}
