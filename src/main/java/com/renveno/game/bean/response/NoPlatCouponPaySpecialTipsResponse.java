/*
 * Wraps the single tip string shown before buying coupons without platform coins.
 */
package com.renveno.game.bean.response;

/**
 * 非平台币购券特殊提示
 */
public class NoPlatCouponPaySpecialTipsResponse {

    //    提示文字
    private String data;

    public String getData() {
        return data;
    }
}
