/*
 * Pairs a list of coupons with a user pack id string through plain getters and setters.
 */
package com.renveno.game.bean.vo;

import com.renveno.game.bean.response.GameUserCouponPackResponse;

import java.util.List;

public class BuyVoucherBean {
  /**
   * The field is public and also reachable through getList and setList; setList stores the
   * reference it is given rather than a copy.
   */
  public List<GameUserCouponPackResponse.CouponInfo.Coupon> list;

    private String UserPackId;

    public List<GameUserCouponPackResponse.CouponInfo.Coupon> getList() {
        return list;
    }

    public String getUserPackId() {
        return UserPackId;
    }

    public void setList(List<GameUserCouponPackResponse.CouponInfo.Coupon> list) {
        this.list = list;
    }

    public void setUserPackId(String userPackId) {
        UserPackId = userPackId;
    }
}
