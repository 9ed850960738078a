/*
 * Coupon-center tag with id, name and remark, plus a check flag; the flag is the only field with a
 * setter, so it can change after the tag is loaded.
 */
package com.renveno.game.bean.vo;

/**
 * 领券中心 优惠券标签
 */
public class CouponRedemptionTagVo {

    //    标签id
    private String id;
    //    标签名
    private String name;
    //    说明
    private String remark;
    //    是否选中
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
