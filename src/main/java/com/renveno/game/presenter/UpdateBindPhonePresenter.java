/*
 * Binds a new mobile number to the account: getSmsCode sends a code to the number, and
 * getBindMobile submits the number together with the code. After a successful bind it reloads the
 * user info through OthersModelImpl before telling the view, so the view is notified only once
 * that reload ends.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.contract.UpdateBindPhoneContract;
import com.renveno.game.event.IUserInfoDataListener;
import com.renveno.game.model.UpdateBindPhoneModel;

import io.reactivex.disposables.Disposable;

public class UpdateBindPhonePresenter extends BasePresenter<UpdateBindPhoneContract.View, UpdateBindPhoneModel> implements UpdateBindPhoneContract.Presenter {
    /**
     * Reused for every getSmsCode call; only its mobile is overwritten, so any other field set on
     * it stays as the constructor or earlier callers left it.
     */
    public SmsCodeRequest request;

    public UpdateBindPhonePresenter() {
        super();
        request = new SmsCodeRequest();
    }

    @Override
    public IModel createModel() {
        return new UpdateBindPhoneModel();
    }

    @Override
    public void getBindMobile(String mobile, String code) {
        // This local request shadows the field; binding sends only the code and the mobile.
        LoginMobileRequest request = new LoginMobileRequest();
        request.setCode(code);
        request.setMobile(mobile);
        mModel.getBindMobile(request).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getBindMobileError(e.getLMessage());
            }

            // The Boolean in the response is not read; reaching onNext is treated as a successful
            // bind.
            @Override
            public void onNext(Optional<Boolean> value) {
                //下面调用局部刷新方法
                OthersModelImpl.getInstance().getUserInfoData(new IUserInfoDataListener() {
                    // No extra start is reported here; the bind's onSubscribe has already shown
                    // start.
                    @Override
                    public void Start() {
                    }

                    @Override
                    public void Success() {
                        getView().getBindMobileSuccess();
                    }

                    // The bind has already succeeded by this point, so a failed user-info reload
                    // still ends in getBindMobileSuccess.
                    @Override
                    public void Error() {
                        getView().getBindMobileSuccess();
                    }
                });
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getBindMobileStart();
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
}
