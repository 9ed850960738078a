/*
 * Declares binding a phone number in two requests: asking for an SMS code, then submitting the
 * phone with a captcha. The Presenter takes plain strings and the Model takes request objects, so
 * the Presenter builds an SmsCodeRequest and a LoginMobileRequest from them.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;

import io.reactivex.Observable;

/**
 * Description: 解绑/绑定手机号
 */
public interface UpdateBindPhoneContract {
    interface View extends IView {
        void startGetSmsCode();

        void successGetSmsCode(boolean data);

        void errorGetSmsCode(String msg);


        void getBindMobileStart();

        /**
         * Takes no argument even though the Model returns a Boolean, so that value never reaches
         * the View through this callback.
         */
        void getBindMobileSuccess();

        void getBindMobileError(String msg);
    }

    interface Presenter extends IPresenter {
        void getSmsCode(String phone);


        void getBindMobile(String phone, String captcha);
    }

    interface Model extends IModel {
        Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest smsCodeRequest);


        Observable<BaseResBean<Boolean>> getBindMobile(LoginMobileRequest loginMobileRequest);
    }
}
