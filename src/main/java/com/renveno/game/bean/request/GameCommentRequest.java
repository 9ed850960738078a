/*
 * A paged comment list query for one game, with a sort type.
 */
package com.renveno.game.bean.request;

/**
 * 游戏评论bean
 */
public class GameCommentRequest extends PagerRequest {

    //    排序方式
    private int sortType;
    //    游戏id
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    /**
     * sortType is an int and reads 0 when never set.
     */
    public int getSortType() {
        return sortType;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

}
