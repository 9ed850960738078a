/*
 * Drives the comment detail screen: each public method runs one CommentReplyModel call through the
 * library's commonTransformer bound to the view, then turns the Optional it receives into a view
 * callback. Boolean answers reach the view as true unless the server sent false, so a missing
 * value counts as true. The only state is the reused reply request, so every getReplys call on one
 * presenter writes into the same object.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameCommentLikesRequest;
import com.renveno.game.bean.request.GamePublishReplyRequest;
import com.renveno.game.bean.request.GameReplyLikesRequest;
import com.renveno.game.bean.request.GameReplyRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.contract.CommentReplyContract;
import com.renveno.game.model.CommentReplyModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for one comment and its replies. The toggles and the reply report their result only
 * when the server took them (the view applies a result as done); a failure goes to the view's one
 * error callback, getReplysError, which shows its text.
 */
public class CommentReplyPresenter extends BasePresenter<CommentReplyContract.View, CommentReplyModel>
        implements CommentReplyContract.Presenter {

    /**
     * One request for the reply pages, kept across calls: a refresh goes back to the first page,
     * a load-more asks for the next.
     */
    public GameReplyRequest request = new GameReplyRequest();

    /**
     * Returns a fresh CommentReplyModel, the model type this presenter is declared with.
     */
    @Override
    public IModel createModel() {
        return new CommentReplyModel();
    }

    /**
     * The view has no error callback for the comment itself, so a failure (or no comment) is
     * shown through the reply list's error.
     */
    @Override
    public void getCommentById(String commentId) {
        // No start callback fires for this load, since onSubscribe below is empty.
        mModel.getCommentById(commentId)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameCommentResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<GameCommentResponse> commentOptional) {
                        // getIncludeNull can yield null, and that case goes to the error callback
                        // with a fixed message, so getCommentByIdSuccess always receives a
                        // comment.
                        if (commentOptional.getIncludeNull() != null) {
                            getView().getCommentByIdSuccess(commentOptional.getIncludeNull());
                        } else {
                            getView().getReplysError("评论不存在");
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getReplysError(e.getLMessage());
                    }
                });
    }

    /**
     * refresh is final so the inner observer can pass the same flag back to getReplysSuccess with
     * its page.
     */
    @Override
    public void getReplys(final boolean refresh, String commentId) {
        // Both fields are set on every call, so a new comment id or refresh flag replaces whatever
        // the previous call left in the shared request.
        request.setRefresh(refresh);
        request.setCommentId(commentId);
        mModel.getReplys(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameCommentResponse.ReplyListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<List<GameCommentResponse.ReplyListBean>> listOptional) {
                        // The list may be null; it is passed on as is together with this call's
                        // refresh flag.
                        getView().getReplysSuccess(refresh, listOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getReplysError(e.getLMessage());
                    }
                });
    }

    /**
     * position is handed back so the view can update that reply's row.
     */
    @Override
    public void replyLikesOrCancel(GameReplyLikesRequest likesRequest, final int position) {
        // Unlike the comment toggle and the reply, no start callback fires here, since onSubscribe
        // is empty.
        mModel.replyLikesOrCancel(likesRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<Boolean> booleanOptional) {
                        // Only an explicit FALSE reaches the view as false; TRUE and a missing
                        // value both give true. For example, null gives true and FALSE gives
                        // false.
                        getView().replyLikesOrCancel(!Boolean.FALSE.equals(booleanOptional.getIncludeNull()), position);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // A failed reply like goes to the reply list's error callback without the
                        // position.
                        getView().getReplysError(e.getLMessage());
                    }
                });
    }

    @Override
    public void commentLikeAndCancel(GameCommentLikesRequest likesRequest) {
        mModel.commentLikeAndCancel(likesRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called when the subscription starts, so the view can mark the toggle as
                        // pending.
                        getView().commentLikeAndCancelStart();
                    }

                    @Override
                    public void onNext(Optional<Boolean> booleanOptional) {
                        // Same truth rule as the reply toggle: only FALSE reports false. The
                        // message argument is always empty here.
                        getView().commentLikeAndCancelResult(!Boolean.FALSE.equals(booleanOptional.getIncludeNull()), "");
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // A failure never reaches commentLikeAndCancelResult; the view hears of it
                        // only through getReplysError.
                        getView().getReplysError(e.getLMessage());
                    }
                });
    }

    @Override
    public void publishReply(GamePublishReplyRequest replyRequest) {
        // publishReplyStart fires when the subscription starts; the outcome then arrives through
        // publishReplyResult or, on failure, getReplysError.
        mModel.publishReply(replyRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().publishReplyStart();
                    }

                    @Override
                    public void onNext(Optional<Boolean> booleanOptional) {
                        // The reply counts as published unless the server answered FALSE; the
                        // message is empty.
                        getView().publishReplyResult(!Boolean.FALSE.equals(booleanOptional.getIncludeNull()), "");
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getReplysError(e.getLMessage());
                    }
                });
    }
}
