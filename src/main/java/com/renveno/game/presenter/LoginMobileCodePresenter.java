/*
 * Drives the phone-number login screen: it asks the model for a code sent by SMS or by voice call,
 * then logs in with the number and the typed code. Each action fills a request, runs the model's
 * observable through the common transformer built from the view, and reports start, success and
 * error back to the view through the contract callbacks. Both code requests reuse one request
 * object held by the presenter, while each login builds a fresh one. A successful login is saved
 * in UserManager and posted on KRxBus as a MobileLoginEvent.
 */
package com.renveno.game.presenter;

import com.comm.lib.comm.KRxBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.LoginMobileCodeContract;
import com.renveno.game.model.LoginMobileCodeModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the phone-and-code login screen. It requests an SMS or voice code and logs in
 * with the phone number and that code.
 */
public class LoginMobileCodePresenter extends BasePresenter<LoginMobileCodeContract.View, LoginMobileCodeModel> implements LoginMobileCodeContract.Presenter {

    /**
     * Shared by getSmsCode and getVmsCode. Each call overwrites only the mobile field, so any
     * other field set on this public object from outside carries over between requests.
     */
    public SmsCodeRequest request;

    /**
     * Creates the reusable code request once, so it is non-null before either code method runs.
     */
    public LoginMobileCodePresenter(){
        request = new SmsCodeRequest();
    }

    /**
     * Returns the model whose calls every request below makes through mModel.
     */
    @Override
    public IModel createModel() {
        return new LoginMobileCodeModel();
    }

    @Override
    public void getMobileLogin(String phone, String code) {
        // A new request per login, so the phone and code of one attempt are never mixed into the
        // shared code request or a later attempt.
        LoginMobileRequest loginMobileRequest = new LoginMobileRequest();
        loginMobileRequest.setMobile(phone);
        loginMobileRequest.setCode(code);
        mModel.getMobileLogin(loginMobileRequest)
                .compose(TransformersFactory.<Optional<GameUserResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The start callback fires on subscription, before any network result
                        // arrives, so the view can show its loading state at once.
                        getView().getMobileLoginStart();
                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> optional) {
                        // The user is stored before the view is told and before MobileLoginEvent
                        // is posted. All three receive the same unwrapped value.
                        UserManager.getInstance().saveUser(optional.getIncludeNull());
                        getView().getMobileLoginSuccess(optional.getIncludeNull());
                        KRxBus.post(new MobileLoginEvent(optional.getIncludeNull()));
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Only the error message text reaches the view, and no user is saved on
                        // failure.
                        getView().getMobileLoginError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getSmsCode(String phone) {
        // Overwrites the phone on the shared request. A second tap with a different number reuses
        // the same object with the new value.
        request.setMobile(phone);
        mModel.getSmsCode(request)
                .compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().startGetSmsCode();
                    }

                    @Override
                    public void onNext(Optional<Boolean> optional) {
                        // The Boolean from the server goes to the view unchanged.
                        getView().successGetSmsCode(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().errorGetSmsCode(e.getLMessage());
                    }
                });
    }

    /**
     * Sends the code by a voice call; the view is told as for an SMS code.
     */
    @Override
    public void getVmsCode(String phone) {
        // Uses the same shared request as getSmsCode, so switching between SMS and voice keeps one
        // object holding the latest phone number.
        request.setMobile(phone);
        mModel.getVmsCode(request)
                .compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Voice requests report through the SMS callbacks, so these calls alone do
                        // not tell the view which channel was used.
                        getView().startGetSmsCode();
                    }

                    @Override
                    public void onNext(Optional<Boolean> optional) {
                        getView().successGetSmsCode(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().errorGetSmsCode(e.getLMessage());
                    }
                });
    }

}
