/*
 * Declares the MVP pieces for login, covering two paths. The first uses a mobile number with a
 * code from getSmsCode or getVmsCode. The second uses a uid, which can be fetched, registered or
 * logged in with a code. The Presenter takes plain strings while the Model takes request beans.
 * Only the code request and the mobile login have start, success and error callbacks on the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameUidRequest;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.response.GameUserResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface LoginContract {

    interface Model extends IModel {
        /**
         * Both code requests take the same SmsCodeRequest and answer with a Boolean wrapped in
         * BaseResBean.
         */
        Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest request);

        Observable<BaseResBean<Boolean>> getVmsCode(SmsCodeRequest request);

        Observable<BaseResBean<GameUserResponse>> getMobileLogin(@Body LoginMobileRequest request);

        /**
         * Takes no request and returns the uid as a String.
         */
        Observable<BaseResBean<String>> getuid();

        Observable<BaseResBean<GameUserResponse>> getUidRegister(@Body GameUidRequest request);

        Observable<BaseResBean<GameUserResponse>> getUidLogin(@Body GameUidRequest request);
    }

    interface View extends IView{

        void startGetSmsCode();

        void successGetSmsCode(boolean success);

        void errorGetSmsCode(String msg);

        void getMobileLoginStart();

        void getMobileLoginSuccess(GameUserResponse response);

        void getMobileLoginError(String msg);
        /**
         * The View has a callback for the fetched uid but none for the results of uid register or
         * uid login.
         */
        void getuid(String uid);
    }

    interface Presenter extends IPresenter{
        void getSmsCode(String mobile);

        void getVmsCode(String mobile);

        void getMobileLogin(String mobile, String code);

        void getuid();

        void getUidRegister(String uid, String code);

        void getUidLogin(String uid, String code);

    }
}
