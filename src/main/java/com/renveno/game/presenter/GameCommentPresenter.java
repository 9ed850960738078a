/*
 * Loads a game's comments through GameCommentModel and reports them to the view as a start on
 * subscription, then either the list or the failure's message.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.contract.GameCommentContract;
import com.renveno.game.model.GameCommentModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for a game's comment list. The view owns the request (game, sort, page), so paging
 * state lives there; the load is the same as the detail screen's comment load.
 */
public class GameCommentPresenter extends BasePresenter<GameCommentContract.View, GameCommentModel>
        implements GameCommentContract.Presenter {

    /**
     * Returns a fresh GameCommentModel, the model type named in the class declaration.
     */
    @Override
    public IModel createModel() {
        return new GameCommentModel();
    }

    @Override
    public void getComments(GameCommentRequest request) {
        // The request goes out as given; this presenter never changes it, so each page needs the
        // view to update it first.
        mModel.getComments(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameCommentResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getCommentsStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameCommentResponse>> listOptional) {
                        // The list may be null and is handed over unchecked, so getCommentsSuccess
                        // has to handle null.
                        getView().getCommentsSuccess(listOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Failures carry only the message; the request that failed is not passed
                        // back.
                        getView().getCommentsError(e.getLMessage());
                    }
                });
    }
}
