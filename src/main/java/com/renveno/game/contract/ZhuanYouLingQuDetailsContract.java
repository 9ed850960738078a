/*
 * Declares two requests for one detail screen: loading a TurnDetailResponse for a
 * TurnDetailRequest, and submitting a TurnRecoveryRequest whose outcome is a string. Presenter and
 * Model use the same request types, and the View has start, success and error callbacks for each.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.request.TurnRecoveryRequest;
import com.renveno.game.bean.response.TurnDetailResponse;

import io.reactivex.Observable;

/**
 * 转游领取&兑换详情
 */
public interface ZhuanYouLingQuDetailsContract {

    interface View extends IView {

        void getTurnDetailStart();

        void getTurnDetailSuccess(TurnDetailResponse result);

        void getTurnDetailError(String msg);


        void getTurnRecoveryStart();

        /**
         * The recovery result is the raw string from the Model's BaseResBean<String>.
         */
        void getTurnRecoverySuccess(String result);

        void getTurnRecoveryError(String msg);


    }

    interface Presenter extends IPresenter {

        void getTurnDetail(TurnDetailRequest turnDetailRequest);


        void getTurnRecovery(TurnRecoveryRequest request);

    }

    interface Model extends IModel {

        Observable<BaseResBean<TurnDetailResponse>> getTurnDetail(TurnDetailRequest turnDetailRequest);


        Observable<BaseResBean<String>> getTurnRecovery(TurnRecoveryRequest turnRecoveryRequest);

    }

}
