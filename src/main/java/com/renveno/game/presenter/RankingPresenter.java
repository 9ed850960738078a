/*
 * Presenter that loads the game ranking list from RankingModel in a single request with no
 * parameters. The request runs through the common transformer tied to the view, and the presenter
 * reports start, the unwrapped list, or the error message to the view.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.contract.RankingContract;
import com.renveno.game.model.RankingModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RankingPresenter extends BasePresenter<RankingContract.View, RankingModel> implements RankingContract.Presenter {

    @Override
    public IModel createModel() {
        return new RankingModel();
    }

    @Override
    public void getRankingGameList() {
        // There is no request object or paging flag, so every call issues the same query and the
        // view receives the result as a whole list.
        mModel.getRankingGameList()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameRankingListResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getRankingGamesError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameRankingListResponse>> optional) {
                        getView().getRankingGamesSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called when the request subscribes, before any result, so the view can
                        // show loading state here.
                        getView().getRankingGamesStart();
                    }
                });
    }
}
