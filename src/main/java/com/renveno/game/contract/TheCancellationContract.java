/*
 * Declares account cancellation as three requests: sending an SMS code, loading a tip, and
 * submitting the cancellation itself. The Presenter takes a bare phone string for the code while
 * the Model takes an SmsCodeRequest, so the Presenter has to wrap the phone before calling the
 * Model.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.request.cancelAccountRequest;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 注销账户
 */
public interface TheCancellationContract {
    interface View extends IView {
        void startGetSmsCode();

        void successGetSmsCode(boolean data);

        void errorGetSmsCode(String msg);


        void getCancelAccountTipStart();

        void getCancelAccountTipSuccess(CancelAccountTipBean result);

        void getCancelAccountTipError(String msg);


        /**
         * The cancellation request has only a success callback; no start or error callback is
         * declared for it.
         */
        void getCancelAccountSuccess(CancellationResponse result);
    }

    interface Presenter extends IPresenter {
        void getSmsCode(String phone);


        void getCancelAccountTip();


        void getCancelAccount(cancelAccountRequest cancelAccountRequest);
    }

    interface Model extends IModel {
        Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest phone);


        Observable<BaseResBean<CancelAccountTipBean>> getCancelAccountTip();


        Observable<BaseResBean<CancellationResponse>> getCancelAccount(@Body cancelAccountRequest cancelAccountRequest);
    }
}
