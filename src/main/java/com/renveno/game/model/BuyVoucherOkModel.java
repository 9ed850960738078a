/*
 * Forwards the calls of the screen after a voucher purchase to the api field: paying by Alipay or
 * WeChat, claiming a coupon pack, fetching special payment tips and listing packs not yet claimed.
 * Nothing is cached or transformed here.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.GameReceiveCouponPackRequest;
import com.renveno.game.bean.response.GameUserCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.contract.BuyVoucherOkContract;

import io.reactivex.Observable;

public class BuyVoucherOkModel extends BaseModel implements BuyVoucherOkContract.Model {

    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest body) {
        // These are the same api methods BuyVoucherModel calls, so both screens reach one endpoint
        // for each payment kind.
        return api.getAppAliPay(body);
    }

    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest body) {
        return api.getAppWXPay(body);
    }

    @Override
    public Observable<BaseResBean<String>> getCouponPackReceive(GameReceiveCouponPackRequest body) {
        // The server's answer to a pack claim arrives as a plain string in the response bean.
        return api.getCouponPackReceive(body);
    }

    @Override
    public Observable<BaseResBean<NoPlatCouponPaySpecialTipsResponse>> getNoPlatCouponPaySpecialTips() {
        return api.getNoPlatCouponPaySpecialTips();
    }

    @Override
    public Observable<BaseResBean<GameUserCouponPackResponse>> getNoReceives() {
        return api.getNoReceives();
    }
}
