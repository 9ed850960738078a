/*
 * Declares the MVP pieces for signing in with a mobile number and a code. The Presenter takes
 * plain strings, while the Model takes SmsCodeRequest and LoginMobileRequest beans and returns
 * RxJava Observables of BaseResBean. The View gets a start, success and error callback for the
 * code request and another set for the login.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.response.GameUserResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * A narrower form of LoginContract, with only the SMS or voice code and mobile login and the same
 * view callbacks.
 */
public interface LoginMobileCodeContract {
    interface Model extends IModel {
        /**
         * Both code requests share one request type and a Boolean reply.
         */
        Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest request);

        Observable<BaseResBean<Boolean>> getVmsCode(SmsCodeRequest request);

        Observable<BaseResBean<GameUserResponse>> getMobileLogin(@Body LoginMobileRequest request);
    }

    interface View extends IView{

        void startGetSmsCode();

        void successGetSmsCode(boolean success);

        void errorGetSmsCode(String msg);

        void getMobileLoginStart();

        void getMobileLoginSuccess(GameUserResponse response);

        void getMobileLoginError(String msg);
    }

    interface Presenter extends IPresenter{
        void getSmsCode(String mobile);

        void getVmsCode(String mobile);

        void getMobileLogin(String mobile, String code);

    }
}
