package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameCommentLikesRequest;
import com.renveno.game.bean.request.GamePublishReplyRequest;
import com.renveno.game.bean.request.GameReplyLikesRequest;
import com.renveno.game.bean.request.GameReplyRequest;
import com.renveno.game.bean.response.GameCommentResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for one comment with its replies: the comment, its paged replies, liking the comment
 * or a reply, and replying.
 */
public interface CommentReplyContract {
    interface Model extends IModel {
        /**
         * The body is the bare comment id.
         */
        Observable<BaseResBean<GameCommentResponse>> getCommentById(String commentId);

        Observable<BaseResBean<List<GameCommentResponse.ReplyListBean>>> getReplys(GameReplyRequest request);

        Observable<BaseResBean<Boolean>> replyLikesOrCancel(GameReplyLikesRequest request);

        Observable<BaseResBean<Boolean>> commentLikeAndCancel(GameCommentLikesRequest request);

        Observable<BaseResBean<Boolean>> publishReply(GamePublishReplyRequest request);
    }

    interface View extends IView {
        void getCommentByIdSuccess(GameCommentResponse response);

        /**
         * @param firstPage whether this page replaces the list (a refresh)
         */
        void getReplysSuccess(boolean firstPage, List<GameCommentResponse.ReplyListBean> list);

        /**
         * Also receives the error of loading the comment itself.
         */
        void getReplysError(String msg);

        /**
         * @param position the reply's row, as handed to the presenter
         */
        void replyLikesOrCancel(boolean isSuccess, int position);

        void commentLikeAndCancelStart();

        void commentLikeAndCancelResult(boolean isSuccess, String msg);

        void publishReplyStart();

        void publishReplyResult(boolean isSuccess, String msg);
    }

    interface Presenter extends IPresenter {
        void getCommentById(String commentId);

        void getReplys(boolean refresh, String commentId);

        void replyLikesOrCancel(GameReplyLikesRequest request, int position);

        void commentLikeAndCancel(GameCommentLikesRequest request);

        void publishReply(GamePublishReplyRequest request);
    }
}
