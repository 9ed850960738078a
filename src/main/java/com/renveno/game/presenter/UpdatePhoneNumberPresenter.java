/*
 * Handles the phone-number change flow: it asks the model to send a code to a mobile number by
 * either of two routes, getSmsCode or getVmsCode, and checks a code against the mobile of the
 * logged-in user. Both send routes share one SmsCodeRequest field and report to the same view
 * callbacks, so the view treats them alike. The check builds its own request and reports only
 * success or an error message.
 */
package com.renveno.game.presenter;

import android.text.TextUtils;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.UpdatePhoneNumberContract;
import com.renveno.game.model.UpdatePhoneNumberModel;

import io.reactivex.disposables.Disposable;

public class UpdatePhoneNumberPresenter extends BasePresenter<UpdatePhoneNumberContract.View,UpdatePhoneNumberModel> implements UpdatePhoneNumberContract.Presenter {
   /**
    * Shared by getSmsCode and getVmsCode; each call overwrites its mobile, so the request always
    * carries the last number asked for.
    */
   public SmsCodeRequest request;

    public UpdatePhoneNumberPresenter() {
        super();

        request = new SmsCodeRequest();
    }

    @Override
    public IModel createModel() {
        return new UpdatePhoneNumberModel();
    }

    @Override
    public void getCheckSmSCode(String code) {
        LoginMobileRequest request = new LoginMobileRequest();
        // The mobile comes from the cached user info, not from the caller; if it is empty the
        // request goes out with only the code set, e.g. an empty cached mobile and code "1234"
        // give a request carrying just "1234".
        if(!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile()))
        request.setMobile(UserManager.getInstance().getUserInfo().getMobile());
        request.setCode(code);

        mModel.getCheckSmSCode(request).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getCheckSmSCodeError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<Boolean> value) {
                // The Boolean result is ignored; any onNext counts as a passed check.
                getView().getCheckSmSCodeSuccess();


            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getCheckSmSCodeStart();
            }
        });
    }

    @Override
    public void getSmsCode(String mobile) {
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

    @Override
    public void getVmsCode(String mobile) {
        // Same flow as getSmsCode but with a different model call; start, success and error all
        // use the SMS view callbacks.
        request.setMobile(mobile);
        mModel.getVmsCode(request).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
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
