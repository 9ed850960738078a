/*
 * Gives the coupon center its server calls: a page of coupons for a request, claiming a platform
 * coupon and the list of coupon tags, each forwarded to the api field.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.response.CouponRedemptionResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.bean.vo.CouponRedemptionTagVo;
import com.renveno.game.contract.CouponRedemptionContract;

import io.reactivex.Observable;

import java.util.List;

public class CouponRedemptionModel extends BaseModel implements CouponRedemptionContract.Model {

    /**
     * The api method carries the name of the bean it returns.
     */
    @Override
    public Observable<BaseResBean<CouponRedemptionResponse>> getGameCouponList(GameCouponRequest body) {
        return api.CouponRedemptionResponse(body);
    }

    @Override
    public Observable<BaseResBean<GameUserCouponResponse>> receivePlatformCoupon(GameCouponRequest body) {
        // GameCouponModel sends its platform claims through this same api method.
        return api.receivePlatformCoupon(body);
    }

    @Override
    public Observable<BaseResBean<List<CouponRedemptionTagVo>>> coupongetCouponTagList() {
        // Takes no request; the tag list is fetched whole.
        return api.coupongetCouponTagList();
    }
}
