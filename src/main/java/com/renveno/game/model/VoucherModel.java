/*
 * Loads the coupon list with no request body, returning the inherited api's Observable unchanged
 * for the caller to subscribe to.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.contract.VoucherContract;

import io.reactivex.Observable;

import java.util.List;

public class VoucherModel extends BaseModel implements VoucherContract.Model {

    @Override
    public Observable<BaseResBean<List<GameUserCouponResponse>>> getCouPon() {
        return api.getCouPon();
    }
}
