/*
 * Records one recharge order for a history list. It holds the buyer, the game and level, the coins
 * credited and the extra coins given, the listed and paid prices, any coupon used and its
 * deduction, the payment type, the status and the order type. Every member stores or returns its
 * value unchanged, and no method computes one amount from another.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameOrderType;
import com.renveno.game.bean.emums.OrderStats;

/**
 * des: 充值记录列表
 **/

public class GameOrderLogResponse {

    /**
     * The coins and giveCoins fields are ints, while price, payPrice and minusMoney are doubles,
     * so coin counts hold only whole numbers.
     */
    private int coins;
    private String couponId;
    /**
     * The creation time is numeric and held as a long, so it can carry values beyond the int
     * range.
     */
    private long createTime;
    private String gameName;
    private int giveCoins;
    private String levelId;
    private String levelName;
    private double minusMoney;//优惠券抵扣金额
    /**
     * The orderNo and outTradeNo fields are two separate identifiers stored independently, and
     * nothing here checks that either one is set.
     */
    private String orderNo;
    private String outTradeNo;
    /**
     * The paid amount is kept apart from price and minusMoney, and no getter subtracts one from
     * another. For example, price 10.0 with minusMoney 2.0 is reported as given, and payPrice is
     * whatever was stored, not a computed 8.0.
     */
    private double payPrice;
    /**
     * The payType and payTypeName fields are separate strings, as are typeName and the type enum,
     * so each label must be set alongside its value.
     */
    private String payType;
    private String payTypeName;
    private double price;
    /**
     * This is an OrderStats enum value and is null until setStatus is called.
     */
    private OrderStats status;
    private GameOrderType type; //充值类型
    private String typeName;
    private String userId;
    private String userName;

    public int getCoins() {
        return coins;
    }

    public String getCouponId() {
        return couponId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGiveCoins() {
        return giveCoins;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public double getMinusMoney() {
        return minusMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public double getPrice() {
        return price;
    }

    public OrderStats getStatus() {
        return status;
    }

    public GameOrderType getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGiveCoins(int giveCoins) {
        this.giveCoins = giveCoins;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMinusMoney(double minusMoney) {
        this.minusMoney = minusMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(OrderStats status) {
        this.status = status;
    }

    public void setType(GameOrderType type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
