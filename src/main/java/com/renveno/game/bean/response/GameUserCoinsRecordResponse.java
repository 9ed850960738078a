/*
 * Records one change to a user's coin balance: an order number, a value, the change amount as
 * text, a type code, a time, a direction flag and a gift count.
 */
package com.renveno.game.bean.response;

public class GameUserCoinsRecordResponse {

    private String id;
    private String orderNo;
    private double amount;//币值
    /**
     * A String rather than a number, so any sign or formatting comes from whoever sets it and is
     * returned unchanged.
     */
    private String coins;//增加或减少多少币
    /**
     * A plain String rather than an enum, so an unknown code is stored as is and callers must
     * compare exact strings.
     */
    private String type;//变币类型:register-注册赠币，share_giv-分享赠币，month_card-分月卡赠币,expend-消费,discount-折扣
    private long createTime;//创建时间
    private boolean changeState;//增加或减少
    private int giveCoins;//赠币个数

    public double getAmount() {
        return amount;
    }

    public String getCoins() {
        return coins;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGiveCoins() {
        return giveCoins;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public boolean isChangeState() {
        return changeState;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setChangeState(boolean changeState) {
        this.changeState = changeState;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGiveCoins(int giveCoins) {
        this.giveCoins = giveCoins;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(String type) {
        this.type = type;
    }


}
