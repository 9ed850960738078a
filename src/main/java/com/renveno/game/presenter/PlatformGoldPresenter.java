/*
 * Presenter for buying platform coins: it loads the list of coin levels and requests an app
 * payment through either the AliPay or the WXPay model call. All three calls follow the same
 * pattern. Each runs the PlatformGoldModel observable through the common transformer tied to the
 * view. It then reports start, the unwrapped result, or the error message to a matching set of
 * three view callbacks. Both payment calls take a GameOrderRequest and yield a SmallProgramWxBean,
 * so they differ only in the model method and the view callbacks used.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.response.GameCoinsLevel;
import com.renveno.game.contract.PlatformGoldContract;
import com.renveno.game.model.PlatformGoldModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlatformGoldPresenter extends BasePresenter<PlatformGoldContract.View, PlatformGoldModel> implements PlatformGoldContract.Presenter {

    @Override
    public IModel createModel() {
        return new PlatformGoldModel();
    }

    @Override
    public void getAppAliPay(GameOrderRequest request) {
        // The order request is forwarded as the caller built it; this presenter adds no fields to
        // it.
        mModel.getAppAliPay(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getAppAliPayError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<SmallProgramWxBean> optional) {
                        // The payment bean goes to the view untouched; the presenter does nothing
                        // further with it.
                        getView().getAppAliPaySuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getAppAliPayStart();
                    }
                });
    }

    @Override
    public void getAppWXPay(GameOrderRequest request) {
        // Same flow as getAppAliPay with the WX model method and callbacks, so changes to one
        // payment path usually need the same change in the other.
        mModel.getAppWXPay(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getAppWXPayError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<SmallProgramWxBean> optional) {
                        getView().getAppWXPaySuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getAppWXPayStart();
                    }
                });
    }

    @Override
    public void getLevelList() {
        // The level list takes no parameters and does not depend on a payment request, so it can
        // be loaded on its own, for example before any order exists.
        mModel.getLevelList()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameCoinsLevel>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getLevelListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameCoinsLevel>> listOptional) {
                        getView().getLevelListSuccess(listOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getLevelListStart();
                    }
                });
    }
}
