/*
 * MVP contract for buying coupon packs, with five model requests matched by five presenter methods
 * of the same names. The pack list, the Alipay order and the WeChat order each get start, success
 * and error view callbacks. Both payment orders return a SmallProgramWxBean. The order-state check
 * gets a result callback and an error callback without a message, while the tips request gets only
 * a result callback.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.bean.response.OrderStateResponse;

import io.reactivex.Observable;

/**
 * Contract for buying a coupon pack: the packs on sale, the Alipay and WeChat orders, the order
 * state check and the payment tips.
 */
public interface BuyVoucherContract {
    interface Model extends IModel {
        Observable<BaseResBean<GameCouponPackResponse>> couponPackGetList();

        Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest request);

        Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest request);

        Observable<BaseResBean<OrderStateResponse>> getOrderState(OrderStateRequest request);

        Observable<BaseResBean<NoPlatCouponPaySpecialTipsResponse>> getNoPlatCouponPaySpecialTips();
    }

    interface View extends IView {
        void couponPackGetListStart();

        void couponPackGetListSuccess(GameCouponPackResponse response);

        void couponPackGetListError(String msg);

        void getAppAliPayStart();

        void getAppAliPaySuccess(SmallProgramWxBean response);

        void getAppAliPayError(String msg);

        void getAppWXPayStart();

        void getAppWXPaySuccess(SmallProgramWxBean response);

        void getAppWXPayError(String msg);

        /**
         * Carries only the paid flag; with no separate unpaid callback, the view must handle false
         * itself.
         */
        void getOrderState(OrderStateResponse response);

        /**
         * The state check failed; no message is passed.
         */
        void getOrderStateError();

        /**
         * No start or error counterpart is declared for the tips request.
         */
        void getNoPlatCouponPaySpecialTips(NoPlatCouponPaySpecialTipsResponse response);
    }

    interface Presenter extends IPresenter {
        void couponPackGetList();

        void getAppAliPay(GameOrderRequest request);

        void getAppWXPay(GameOrderRequest request);

        void getOrderState(OrderStateRequest request);

        void getNoPlatCouponPaySpecialTips();
    }
}
