/*
 * Drives an account-cancellation screen: it loads the cancellation tip data, requests an SMS code
 * for a mobile number, and submits the cancellation itself, each through TheCancellationModel.
 * Every call subscribes once and maps the observer callbacks to view methods, and the presenter
 * keeps no fields. The cancellation and the tip request share the view's tip start and tip error
 * callbacks, so those two callbacks alone do not show which request they belong to.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.request.cancelAccountRequest;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;
import com.renveno.game.contract.TheCancellationContract;
import com.renveno.game.model.TheCancellationModel;

import io.reactivex.disposables.Disposable;

public class TheCancellationPresenter extends BasePresenter<TheCancellationContract.View, TheCancellationModel> implements TheCancellationContract.Presenter {
    @Override
    public IModel createModel() {
        return new TheCancellationModel();
    }

    /**
     * The request object is passed through untouched; only success has a cancellation-specific
     * callback, while start and error reuse the tip callbacks.
     */
    @Override
    public void getCancelAccount(cancelAccountRequest request) {
        mModel.getCancelAccount(request).compose(TransformersFactory.<Optional<CancellationResponse>>commonTransformer(getView())).subscribe(new LObserver<Optional<CancellationResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getCancelAccountTipError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<CancellationResponse> value) {
                getView().getCancelAccountSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getCancelAccountTipStart();
            }
        });
    }

    @Override
    public void getCancelAccountTip() {
        // Loads the cancellation tip data; the body goes to the view exactly as getIncludeNull()
        // returns it.
        mModel.getCancelAccountTip().compose(TransformersFactory.<Optional<CancelAccountTipBean>>commonTransformer(getView())).subscribe(new LObserver<Optional<CancelAccountTipBean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getCancelAccountTipError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<CancelAccountTipBean> value) {
                getView().getCancelAccountTipSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getCancelAccountTipStart();
            }
        });
    }

    @Override
    public void getSmsCode(String mobile) {
        //发送短信验证码
        SmsCodeRequest request = new SmsCodeRequest();
        request.refreshPhoneInfo();//刷新信息
        // A new request is built on every call, so refreshed phone info and the mobile never carry
        // over from an earlier send; the mobile is set after refreshPhoneInfo.
        request.setMobile(mobile);
        mModel.getSmsCode(request).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().errorGetSmsCode(e.getLMessage());
            }

            @Override
            public void onNext(Optional<Boolean> value) {
                getView().successGetSmsCode(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().startGetSmsCode();
            }
        });
    }


}
