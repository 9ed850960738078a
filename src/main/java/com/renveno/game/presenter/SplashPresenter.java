/*
 * Fetches the open-screen ad through SplashModel and reports start, the result or the error
 * message to the view; it keeps no state of its own.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.contract.SplashContract;
import com.renveno.game.model.SplashModel;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<SplashContract.View, SplashModel> implements SplashContract.Presenter {
    /**
     * Returns a new SplashModel, the concrete type of mModel used below.
     */
    @Override
    public IModel createModel() {
        return new SplashModel();
    }

    @Override
    public void getOpenScreenAd(BaseRequest request) {
        // The caller's request goes to the model as given; onSubscribe shows start before any
        // result, and onNext hands the view whatever getIncludeNull() yields, unchecked.
        mModel.getOpenScreenAd(request).compose(TransformersFactory.<Optional<ScreenAdResponse>>commonTransformer(getView())).subscribe(new LObserver<Optional<ScreenAdResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getOpenScreenAdError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<ScreenAdResponse> value) {
                getView().getOpenScreenAdSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getOpenScreenAdStart();
            }
        });
    }
}
