/*
 * Loads the user's member-card data and claims coins for a card. Both requests go through the
 * model with the common transformer. They share the view's start and error callbacks and differ
 * only in their success callbacks.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameCardGiveCoinsRequest;
import com.renveno.game.bean.response.GameUserMemberCardResponse;
import com.renveno.game.contract.SavingMoneyCardBuyContract;
import com.renveno.game.model.SavingMoneyCardBuyModel;

import io.reactivex.disposables.Disposable;

public class SavingMoneyCardBuyPresenter extends BasePresenter<SavingMoneyCardBuyContract.View, SavingMoneyCardBuyModel> implements SavingMoneyCardBuyContract.Presenter {

    @Override
    public IModel createModel() {
        return new SavingMoneyCardBuyModel();
    }

    @Override
    public void getReBuyList() {

        mModel.getReBuyList()
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameUserMemberCardResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getReBuyListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameUserMemberCardResponse> value) {
                getView().getReBuyListSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getReBuyListStart();
            }
        });
    }


    /**
     * A coin claim signals start and failure through the same getReBuyList callbacks as the list
     * load, so a view showing both must handle either source.
     */
    @Override
    public void getReceiveCoins(GameCardGiveCoinsRequest request) {
        mModel.getReceiveCoins(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getReBuyListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<Boolean> value) {
                getView().getReceiveCoinsSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getReBuyListStart();
            }
        });
    }
}
