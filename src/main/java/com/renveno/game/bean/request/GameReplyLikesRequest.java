/*
 * A like request for one reply, identified by reply id and game id, on top of the common device
 * fields.
 */
package com.renveno.game.bean.request;

public class GameReplyLikesRequest extends BaseRequest {

    //    游戏id
    private String gameId;
    //    回复id
    private String replyId;

    public String getGameId() {
        return gameId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
