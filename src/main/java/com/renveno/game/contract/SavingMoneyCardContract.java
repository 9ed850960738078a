/*
 * Declares the roles for a card screen with payment: loading the card list, placing an order by
 * either of two payment routes, and querying an order's state. Each Presenter method has a Model
 * method of the same name that yields an Observable of a BaseResBean. The View has start, success
 * and error callbacks for most requests.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.OrderStateResponse;

import io.reactivex.Observable;

/**
 * Description: 省钱卡
 */
public interface SavingMoneyCardContract {
    interface View extends IView {
        void getMemberCardListStart();

        void getMemberCardListSuccess(GameMemberCardResponse result);

        void getMemberCardListError(String msg);


        /**
         * Unlike the other requests, the order state query has no start callback, and its error
         * callback carries no message.
         */
        void getOrderState(OrderStateResponse result);

        void getOrderStateError();


        void getAppWXPaySuccess(SmallProgramWxBean result);

        void getAppWXPayError(String msg);

        void getAppWXPayStart();


        /**
         * Both payment routes deliver the same SmallProgramWxBean result type, so the View handles
         * two success callbacks with one shape of data.
         */
        void getAppAliPaySuccess(SmallProgramWxBean result);

        void getAppAliPayError(String msg);

        void getAppAliPayStart();
    }

    interface Presenter extends IPresenter {
        void getMemberCardList();


        void getOrderState(OrderStateRequest orderStateRequest);


        void getAppWXPay(GameOrderRequest orderRequest);


        void getAppAliPay(GameOrderRequest orderRequest);
    }

    interface Model extends IModel {
        Observable<BaseResBean<GameMemberCardResponse>> getMemberCardList();


        Observable<BaseResBean<OrderStateResponse>> getOrderState(OrderStateRequest orderStateRequest);


        Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest orderRequest);


        Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest orderRequest);
    }
}
