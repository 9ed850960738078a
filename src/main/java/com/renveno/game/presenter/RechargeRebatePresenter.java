/*
 * Loads the welfare list for one game. The game id is written into a request object that the
 * presenter keeps, that object is sent through the model, and the result, error message or start
 * signal is forwarded to the view.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.contract.RechargeRebateContract;
import com.renveno.game.model.RechargeRebateModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RechargeRebatePresenter extends BasePresenter<RechargeRebateContract.View, RechargeRebateModel> implements RechargeRebateContract.Presenter {
    /**
     * A single request object is reused by every call and is public. Each getWelfare overwrites
     * only the game id, so any other fields keep whatever earlier code set on them.
     */
    public GameWelfareRequest request = new GameWelfareRequest();

    @Override
    public IModel createModel() {
        return new RechargeRebateModel();
    }

    @Override
    public void getWelfare(String id) {
        // The id is stored before the request is sent; passing a different id on the next call
        // replaces it in the same object.
        request.setGameId(id);
        mModel.getWelfare(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<List<GameWelfareListResponse>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getWelfareError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GameWelfareListResponse>> value) {
                getView().getWelfareSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getWelfareStart();
            }
        });
    }
}
