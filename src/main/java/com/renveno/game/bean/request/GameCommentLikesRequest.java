/*
 * A like request for one comment, giving the comment id and its game id on top of the common
 * device fields.
 */
package com.renveno.game.bean.request;

public class GameCommentLikesRequest extends BaseRequest {

    //    评论id
    private String commentId;
    //    游戏id
    private String gameId;

    public String getCommentId() {
        return commentId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

}
