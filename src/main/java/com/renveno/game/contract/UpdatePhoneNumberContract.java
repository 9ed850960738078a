/*
 * Declares changing a bound phone number: requesting a code through getSmsCode or getVmsCode, then
 * checking a code. Each Presenter method takes only a phone string, while the Model takes
 * SmsCodeRequest or LoginMobileRequest objects, so the Presenter builds those from the string.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 换绑手机号
 */
public interface UpdatePhoneNumberContract {
    interface View extends IView {
        void startGetSmsCode();

        void successGetSmsCode(boolean data);

        void errorGetSmsCode(String msg);


        void getCheckSmSCodeStart();

        void getCheckSmSCodeSuccess();

        void getCheckSmSCodeError(String msg);
    }

    interface Presenter extends IPresenter {
        void getSmsCode(String phone);


        /**
         * No View callbacks are declared specifically for this request, unlike the SMS code and
         * code check requests.
         */
        void getVmsCode(String phone);


        void getCheckSmSCode(String phone);
    }

    interface Model extends IModel {
        Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest smsCodeRequest);


        Observable<BaseResBean<Boolean>> getVmsCode(SmsCodeRequest smsCodeRequest);


        Observable<BaseResBean<Boolean>> getCheckSmSCode(@Body LoginMobileRequest request);
    }
}
