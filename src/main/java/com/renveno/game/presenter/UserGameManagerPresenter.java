/*
 * Loads the current user's game lists: played games in one call, and subscribed and followed games
 * through a paging request shared by those two calls. The isRefresh flag from the caller is
 * written into that request before each call and also handed back to the view with the result, so
 * the view knows which kind of load the result answers. All three calls report start and error
 * through the played-games view callbacks.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.contract.UserGameManagerContract;
import com.renveno.game.model.UserGameManagerModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserGameManagerPresenter extends BasePresenter<UserGameManagerContract.View, UserGameManagerModel> implements UserGameManagerContract.Presenter {

    /**
     * One PagerRequest serves both the subscribed and the followed list, so any paging state it
     * holds is shared between them; it is created once in the constructor and never replaced.
     */
    private PagerRequest pagerRequest;

    public UserGameManagerPresenter() {
        pagerRequest = new PagerRequest();
    }

    @Override
    public IModel createModel() {
        return new UserGameManagerModel();
    }

    @Override
    public void getMyPlayGames() {
        mModel.getMyPlayGames().compose(TransformersFactory.<Optional<List<GamePlayerResponse>>>commonTransformer(getView())).subscribe(new LObserver<Optional<List<GamePlayerResponse>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getMyPlayGamesError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GamePlayerResponse>> value) {
                // This list is not paged; the refresh flag passed to the view is always false.
                getView().getMyPlayGamesSuccess(false, value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getMyPlayGamesStart();
            }
        });
    }

    @Override
    public void getMySubscribeGames(boolean isRefresh) {
        // The flag is set on the shared request before the model reads it; onNext below passes the
        // method's own isRefresh rather than the request's, so a later call that changes the
        // request does not change what this result reports.
        pagerRequest.setRefresh(isRefresh);
        mModel.getMySubscribeGames(pagerRequest).compose(TransformersFactory.<Optional<List<GameBaseInfoResponse>>>commonTransformer(getView())).subscribe(new LObserver<Optional<List<GameBaseInfoResponse>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getMyPlayGamesError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GameBaseInfoResponse>> value) {
                getView().getMySubscribeGamesSuccess(isRefresh, value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getMyPlayGamesStart();
            }
        });
    }

    @Override
    public void getMyFlollowGames(boolean isRefresh) {
        pagerRequest.setRefresh(isRefresh);
        mModel.getMyFlollowGames(pagerRequest).compose(TransformersFactory.<Optional<List<GameBaseInfoResponse>>>commonTransformer(getView())).subscribe(new LObserver<Optional<List<GameBaseInfoResponse>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getMyPlayGamesError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GameBaseInfoResponse>> value) {
                getView().getMyFlollowGamesSuccess(isRefresh, value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getMyPlayGamesStart();
            }
        });
    }


}
