/*
 * Backs an exchange screen with two requests: turnList loads the list response, and getPlayerTurn
 * submits a TurnDetailRequest built by the caller and returns a string result. Both take the
 * model's Observable and stop silently if it, or the composed Observable, is null. They then apply
 * the common transformer built from the current view and subscribe an LObserver whose start, error
 * and success callbacks are distinct for each request. Neither request checks mModel for null.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.contract.ZhuanYouExchangeContract;
import com.renveno.game.model.ZhuanYouExchangeModel;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

//兑换中心
public final class ZhuanYouExchangePresenter extends BasePresenter<ZhuanYouExchangeContract.View, ZhuanYouExchangeModel>
        implements ZhuanYouExchangeContract.Presenter {
    @Override
    public IModel createModel() {
        // Returns a ZhuanYouExchangeModel, the type that mModel is used as in both requests.
        return new ZhuanYouExchangeModel();
    }


    @Override
    public void getPlayerTurn(TurnDetailRequest req) {

        ZhuanYouExchangeModel model = mModel;
        // The caller's request object goes to the model as it is; this method neither fills nor
        // changes it.
        Observable part = model.getPlayerTurn(req);
        // A null Observable ends the call with no view callback at all.
        if (part == null) return;
        // Observable is raw, so the observer's Optional<String> type is trusted to match what the model
        // emits. A mismatch only shows up as a ClassCastException in onNext.
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
        transform.subscribe(new LObserver<Optional<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouExchangeContract.View view = getView();
                view.getPlayerTurnStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouExchangeContract.View view = getView();
                // Only the message from getLMessage reaches the view, and the exception itself
                // goes no further.
                view.getPlayerTurnError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<String> turnListResponseOptional) {
                ZhuanYouExchangeContract.View view = getView();
                //得到数据
                view.getPlayerTurnSuccess(turnListResponseOptional.getIncludeNull());
            }


        });

    }


    @Override
    public void turnList() {
        ZhuanYouExchangeModel model = mModel;
        Observable part = model.turnList();
        if (part == null) return;
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
        // The observer's type is the only place the turn list's result type is stated.
        transform.subscribe(new LObserver<Optional<TurnListResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouExchangeContract.View view = getView();
                view.getTurnListStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouExchangeContract.View view = getView();
                view.getTurnListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<TurnListResponse> turnListResponseOptional) {
                // The view instance is fetched when the result arrives, not when the request was
                // made.
                ZhuanYouExchangeContract.View view = getView();
                //得到数据
                view.getTurnListSuccess(turnListResponseOptional.getIncludeNull());
            }


        });
    }


}
