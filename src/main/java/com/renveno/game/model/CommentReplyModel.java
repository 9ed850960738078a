/*
 * Gives the comment detail screen its server calls: loading one comment, a page of its replies,
 * liking or unliking a reply or the comment, and publishing a reply. Each forwards to the api
 * field; CommentReplyPresenter subscribes to these and turns the results into view callbacks.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameCommentLikesRequest;
import com.renveno.game.bean.request.GamePublishReplyRequest;
import com.renveno.game.bean.request.GameReplyLikesRequest;
import com.renveno.game.bean.request.GameReplyRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.contract.CommentReplyContract;

import io.reactivex.Observable;

import java.util.List;

public class CommentReplyModel extends BaseModel implements CommentReplyContract.Model {

    /**
     * The body is the bare comment id.
     */
    @Override
    public Observable<BaseResBean<GameCommentResponse>> getCommentById(String commentId) {
        return api.getCommentById(commentId);
    }

    @Override
    public Observable<BaseResBean<List<GameCommentResponse.ReplyListBean>>> getReplys(GameReplyRequest body) {
        // Returns a list of ReplyListBean, the reply type nested in GameCommentResponse.
        return api.getReplys(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> replyLikesOrCancel(GameReplyLikesRequest body) {
        // Reply likes and comment likes use separate request types and endpoints, though both
        // answer with a boolean.
        return api.replyLikesOrCancel(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> commentLikeAndCancel(GameCommentLikesRequest body) {
        return api.commentLikeAndCancel(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> publishReply(GamePublishReplyRequest body) {
        return api.publishReply(body);
    }
}
