/*
 * Declares loading a turn record list and redeeming through a TurnDetailRequest, the redeem
 * yielding a string. Both requests have start, success and error callbacks in the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnRecordListResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 转游兑换记录
 */
public interface ZhuanYouExchangeRecordContract {

    interface View extends IView {

        void getTurnRedeemStart();

        void getTurnRedeemSuccess(String result);

        void getTurnRedeemError(String msg);

        void getTurnRecordListStart();

        /**
         * The wildcard accepts the Model's List<TurnRecordListResponse> as is, and lists of any
         * subtype too.
         */
        void getTurnRecordListSuccess(List<? extends TurnRecordListResponse> result);

        void getTurnRecordListError(String msg);

    }

    interface Presenter extends IPresenter {

        /**
         * Takes the same TurnDetailRequest type the Model takes, so no conversion is needed
         * between them.
         */
        void getTurnRedeem(TurnDetailRequest turnDetailRequest);

        void turnRecordList();

    }

    interface Model extends IModel {

        Observable<BaseResBean<String>> getTurnRedeem(TurnDetailRequest turnDetailRequest);

        Observable<BaseResBean<List<TurnRecordListResponse>>> turnRecordList();
    }

}
