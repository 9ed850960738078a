/*
 * Splits the bought-coupon-pack screen into three layers. The Model returns each server call as an
 * RxJava Observable of a BaseResBean. The Presenter takes the same requests but returns nothing,
 * and the View receives each outcome through callbacks. Most calls have a Start, Success and Error
 * callback on the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.GameReceiveCouponPackRequest;
import com.renveno.game.bean.response.GameUserCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;

import io.reactivex.Observable;

/**
 * Contract for the bought coupon packs: the packs not yet received, receiving from one, paying
 * again, and the payment tips.
 */
public interface BuyVoucherOkContract {
    interface Model extends IModel {
        /**
         * Both payment calls take the same GameOrderRequest and answer with a SmallProgramWxBean,
         * so the AliPay and WXPay paths share their request and result types.
         */
        Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest request);

        Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest request);

        Observable<BaseResBean<String>> getCouponPackReceive(GameReceiveCouponPackRequest request);

        /**
         * Takes no request. Its only View counterpart is the single getNoPlatCouponPaySpecialTips
         * callback, so the View is told of neither the start nor a failure of this call.
         */
        Observable<BaseResBean<NoPlatCouponPaySpecialTipsResponse>> getNoPlatCouponPaySpecialTips();

        Observable<BaseResBean<GameUserCouponPackResponse>> getNoReceives();
    }

    interface View extends IView {
        void getNoReceivesStart();

        void getNoReceivesSuccess(GameUserCouponPackResponse response);

        void getNoReceivesError(String msg);

        void getCouponPackReceiveStart();

        void getCouponPackReceiveSuccess(String response);

        void getCouponPackReceiveError(String msg);

        void getNoPlatCouponPaySpecialTips(NoPlatCouponPaySpecialTipsResponse response);

        void getAppWXPayStart();

        void getAppWXPaySuccess(SmallProgramWxBean response);

        void getAppWXPayError(String msg);

        void getAppAliPayStart();

        void getAppAliPaySuccess(SmallProgramWxBean response);

        void getAppAliPayError(String msg);
    }

    interface Presenter extends IPresenter {
        void getAppAliPay(GameOrderRequest request);

        void getAppWXPay(GameOrderRequest request);

        void getCouponPackReceive(GameReceiveCouponPackRequest request);

        void getNoPlatCouponPaySpecialTips();

        void getNoReceives();
    }
}
