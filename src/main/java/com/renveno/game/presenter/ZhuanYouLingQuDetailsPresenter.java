/*
 * Presenter for a details screen: it takes Observables from ZhuanYouLingQuDetailsModel, passes
 * them through the shared commonTransformer bound to the current view, and sends each request's
 * outcome to matching view callbacks. getTurnDetail and getTurnRecovery follow one shape: the
 * Start callback on subscription, the Error callback with the message from ResponeThrowable, and
 * the Success callback with the payload unpacked from Optional. mModel and getView() come from
 * BasePresenter, and createModel is where the model instance is built.
 */
package com.renveno.game.presenter;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.request.TurnRecoveryRequest;
import com.renveno.game.bean.response.TurnDetailResponse;
import com.renveno.game.contract.ZhuanYouLingQuDetailsContract;
import com.renveno.game.model.ZhuanYouLingQuDetailsModel;


import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

public final class ZhuanYouLingQuDetailsPresenter extends BasePresenter<ZhuanYouLingQuDetailsContract.View, ZhuanYouLingQuDetailsModel>
        implements ZhuanYouLingQuDetailsContract.Presenter {

    /**
     * Builds a new model on every call; the calls below reach the model through mModel, typed as
     * ZhuanYouLingQuDetailsModel.
     */
    @Override
    public IModel createModel() {
        return new ZhuanYouLingQuDetailsModel();
    }

    @Override
    public void getTurnDetail(TurnDetailRequest request) {
        Observable<BaseResBean<TurnDetailResponse>> observable = mModel.getTurnDetail(request);
        // When the model returns null the call ends silently, so the view gets none of Start,
        // Error or Success for this request.
        if (observable == null) return;
        observable.compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<TurnDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This runs on subscription, before any result or error arrives, so Start
                        // always comes first for a request that was actually sent.
                        getView().getTurnDetailStart();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getTurnDetailError(e.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<TurnDetailResponse> turnDetailResponseOptional) {
                        // The Optional wrapper is unpacked with getIncludeNull before the response
                        // reaches the view.
                        getView().getTurnDetailSuccess(turnDetailResponseOptional.getIncludeNull());
                    }
                });
    }

    @Override
    public void getTurnRecovery(TurnRecoveryRequest request) {
        Observable<BaseResBean<String>> observable = mModel.getTurnRecovery(request);
        // Same null guard as getTurnDetail: no Observable means no view callback at all.
        if (observable == null) return;
        observable.compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getTurnRecoveryStart();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getTurnRecoveryError(e.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<String> turnDetailResponseOptional) {
                        // The parameter name matches the detail call, but it holds the String
                        // result of the recovery request.
                        getView().getTurnRecoverySuccess(turnDetailResponseOptional.getIncludeNull());
                    }
                });
    }
}
