/*
 * Fetches the VIP entries for one game id through GameVipModel and passes the start signal, the
 * result list and any error message to the view. The id is sent to the model as a plain string,
 * not wrapped in a request object.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameVipResponse;
import com.renveno.game.contract.GameVipContract;
import com.renveno.game.model.GameVipModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GameVipPresenter extends BasePresenter<GameVipContract.View, GameVipModel> implements GameVipContract.Presenter {
    @Override
    public IModel createModel() {
        return new GameVipModel();
    }

    @Override
    public void getGameVIPList(String gameId) {
        mModel.getGameVIPList(gameId)
                .compose(TransformersFactory.<Optional<List<GameVipResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameVipResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when subscribe is called, before the request's result or error
                        // arrives.
                        getView().getGameVipListStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameVipResponse>> tOptional) {
                        // The unwrapped list is passed on with no empty or null check.
                        getView().getGameVipListSuccess(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Only the library's message text reaches the view.
                        getView().getGameVipListError(e.getLMessage());
                    }
                });
    }
}
