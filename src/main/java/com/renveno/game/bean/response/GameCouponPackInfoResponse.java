/*
 * Serializable description of a coupon pack: price, original price and pack value, validity days,
 * a purchase status code, flags for default, expiry, buy limit and claimability, display texts and
 * a list of nested Coupon entries. The nested static Coupon holds one coupon's id, name, days,
 * discount amount, count and receive limit, and is Serializable too, which Java serialization of a
 * pack with coupons requires. All fields have plain getters and setters and nothing is computed.
 */
package com.renveno.game.bean.response;

import java.io.Serializable;
import java.util.List;

public class GameCouponPackInfoResponse implements Serializable {

    /**
     * coupons : [{"couponId":"207013096932c77b1172e1abb9b4bd16","couponName":"服务测试 任何充值优惠券3","days":1,"discountAmount":566,"id":"3bd30faaafb4a94ff418bd8003cf4a71","num":3,"receiveLimit":""}]
     * days : 7
     * hasCanBuy : 1
     * hasDefault : false
     * hasExpire : false
     * id : eeafb4ed542c0040bf2707442b98aa2f
     * name : 特惠礼包
     * originalPrice : 0
     * price : 0
     * remark :
     * rule :
     * specialTip : 不允许领取
     * tip : 不允许领取
     * type : 0
     */

    private int days;
    private int hasCanBuy;//自定义buyStatus（1:允许购买 -1:已过期 ,-2不允许购买）
    private boolean hasDefault;//是否有默认礼包
    /**
     * Kept apart from the -1 expired code in hasCanBuy; nothing here keeps the two in step.
     */
    private boolean hasExpire;
    private String id;
    private String name;
    /**
     * Prices and pack value are doubles, so sums of them can carry binary rounding error.
     */
    private double originalPrice;
    private double packValue;//礼包价值
    private double price;
    private String remark;
    private String rule;//活动规则
    private String specialTip;
    private boolean state;//标识是否可以领取 true->可以领取，false->不能领取
    private String tip;
    private int type;
    /**
     * List of the nested Coupon type; the doc sample shows one entry with num 3 and discountAmount
     * 566.
     */
    private List<Coupon> coupons;
    private boolean hasBuyLimit;//标识是否限购

    /**
     * Returns the stored list reference, which may be null; there is no empty-list fallback.
     */
    public List<Coupon> getCoupons() {
        return coupons;
    }

    public int getDays() {
        return days;
    }

    /**
     * Returns the raw code with no mapping; compare against the values listed at the field, such
     * as 1 for allowed. An unset field reads 0, which none of those codes covers.
     */
    public int getHasCanBuy() {
        return hasCanBuy;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPackValue() {
        return packValue;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getRule() {
        return rule;
    }

    public String getSpecialTip() {
        return specialTip;
    }

    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }

    public boolean isHasBuyLimit() {
        return hasBuyLimit;
    }

    public boolean isHasDefault() {
        return hasDefault;
    }

    public boolean isHasExpire() {
        return hasExpire;
    }

    public boolean isState() {
        return state;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHasBuyLimit(boolean hasBuyLimit) {
        this.hasBuyLimit = hasBuyLimit;
    }

    public void setHasCanBuy(int hasCanBuy) {
        this.hasCanBuy = hasCanBuy;
    }

    public void setHasDefault(boolean hasDefault) {
        this.hasDefault = hasDefault;
    }

    public void setHasExpire(boolean hasExpire) {
        this.hasExpire = hasExpire;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackValue(double packValue) {
        this.packValue = packValue;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSpecialTip(String specialTip) {
        this.specialTip = specialTip;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * Static nested class, so a Coupon can be created without a pack instance.
     */
    public static class Coupon implements Serializable{
        /**
         * couponId : 207013096932c77b1172e1abb9b4bd16
         * couponName : 服务测试 任何充值优惠券3
         * days : 1
         * discountAmount : 566
         * id : 3bd30faaafb4a94ff418bd8003cf4a71
         * num : 3
         * receiveLimit :
         */

        private String couponId;
        private String couponName;
        private int days;
        /**
         * A long, matching the discountAmount type in GameCouponGearDTO; num is an int count.
         */
        private long discountAmount;
        private int num;
        private String receiveLimit;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getDays() {
            return days;
        }

        public long getDiscountAmount() {
            return discountAmount;
        }

        public int getNum() {
            return num;
        }

        public String getReceiveLimit() {
            return receiveLimit;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDiscountAmount(long discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setReceiveLimit(String receiveLimit) {
            this.receiveLimit = receiveLimit;
        }
    }
}
