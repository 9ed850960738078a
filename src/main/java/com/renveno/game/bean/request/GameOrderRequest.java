/*
 * An order creation request carrying a coupon, a recharge level, a pay way, a pay type and a
 * price, on top of the common device fields.
 */
package com.renveno.game.bean.request;

import com.renveno.game.bean.emums.PayType;
import com.renveno.game.bean.emums.PayWay;

public class GameOrderRequest extends BaseRequest {

    //    优惠券id
    private String couponId;
    //    充值档位id
    private String levelId;
    //    支付方式
    private PayWay payWay;
    //    充值金额
    private double price;
    //    支付类型
    private PayType type;

    public String getCouponId() {
        return couponId;
    }

    public String getLevelId() {
        return levelId;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    /**
     * price is a double, so amounts such as 0.1 are held as binary approximations; it reads 0.0
     * when unset.
     */
    public double getPrice() {
        return price;
    }

    /**
     * type holds a PayType and payWay holds a PayWay; the two are distinct enums and are set
     * separately.
     */
    public PayType getType() {
        return type;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setPayWay(PayWay payWay) {
        this.payWay = payWay;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(PayType type) {
        this.type = type;
    }
}
