/*
 * Two order kinds: platform-currency recharge and card purchase.
 */
package com.renveno.game.bean.emums;

public enum PayOrderType {
    RECHARGE_COINS, //充值平台币
    BUY_CARD        //购买省钱卡
}
