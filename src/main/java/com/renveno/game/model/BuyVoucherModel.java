/*
 * Gives the voucher purchase screen its server calls: the coupon pack list, Alipay and WeChat
 * orders, the order state lookup and the special payment tips. Each one forwards its argument
 * unchanged to the api field and returns that Observable as is.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.contract.BuyVoucherContract;

import io.reactivex.Observable;

public class BuyVoucherModel extends BaseModel implements BuyVoucherContract.Model {

    @Override
    public Observable<BaseResBean<GameCouponPackResponse>> couponPackGetList() {
        return api.couponPackGetList();
    }

    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest body) {
        // Alipay and WeChat orders share one request type and one response bean; only the api
        // method chosen differs.
        return api.getAppAliPay(body);
    }

    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest body) {
        return api.getAppWXPay(body);
    }

    @Override
    public Observable<BaseResBean<OrderStateResponse>> getOrderState(OrderStateRequest body) {
        return api.getOrderState(body);
    }

    @Override
    public Observable<BaseResBean<NoPlatCouponPaySpecialTipsResponse>> getNoPlatCouponPaySpecialTips() {
        return api.getNoPlatCouponPaySpecialTips();
    }
}
