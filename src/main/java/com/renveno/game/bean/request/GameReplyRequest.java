/*
 * Paged reply-list request for one comment; the page number and size come from PagerRequest.
 */
package com.renveno.game.bean.request;

/**
 * 评论回复列表-分页
 */
public class GameReplyRequest extends PagerRequest {

    //    评论id
    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
