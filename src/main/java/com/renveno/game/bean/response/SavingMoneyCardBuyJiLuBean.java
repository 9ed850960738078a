/*
 * Read-only record of one daily bonus-coin claim from the saving card.
 */
package com.renveno.game.bean.response;

/**
 * 省钱卡赠币领取记录: state 1已领取 2已过期 3今日未领取
 */
public class SavingMoneyCardBuyJiLuBean {

    //    赠币数
    private int giveCoins;
    //    领取日期
    private long receiveDate;
    //    状态
    private int state;

    public int getGiveCoins() {
        return giveCoins;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    /**
     * A plain int code rather than an enum, so a value outside 1 to 3 passes through unchecked.
     */
    public int getState() {
        return state;
    }
}
