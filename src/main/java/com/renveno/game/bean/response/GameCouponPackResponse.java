/*
 * Wraps a list of GameCouponPackInfoResponse packs with one rule string. Getters return the stored
 * values as they are, so a list never set stays null and changes to a returned list show up here.
 */
package com.renveno.game.bean.response;

import java.util.List;

public class GameCouponPackResponse {


    /**
     * packs : [{"coupons":[{"couponId":"207013096932c77b1172e1abb9b4bd16","couponName":"服务测试 任何充值优惠券3","days":1,"discountAmount":566,"id":"3bd30faaafb4a94ff418bd8003cf4a71","num":3,"receiveLimit":""}],"days":7,"hasCanBuy":1,"hasDefault":false,"hasExpire":false,"id":"eeafb4ed542c0040bf2707442b98aa2f","name":"特惠礼包","originalPrice":0,"price":0,"remark":"","rule":"","specialTip":"不允许领取","tip":"不允许领取","type":0}]
     * rule :
     */

    private List<GameCouponPackInfoResponse> packs;
    /**
     * Separate from each pack's own rule field.
     */
    private String rule;

    public List<GameCouponPackInfoResponse> getPacks() {
        return packs;
    }

    public String getRule() {
        return rule;
    }

    public void setPacks(List<GameCouponPackInfoResponse> packs) {
        this.packs = packs;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
