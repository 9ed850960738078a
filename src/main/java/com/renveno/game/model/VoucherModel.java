package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.contract.VoucherContract;

import j.a.h_2;

import java.util.List;

public class VoucherModel extends BaseModel implements VoucherContract.Model {

    /**
     * Takes no arguments, so the api call alone decides the coupon list.
     */
    @Override
    public h_2<BaseResBean<List<GameUserCouponResponse>>> getCouPon() {
        return api.getCouPon();
    }
}
