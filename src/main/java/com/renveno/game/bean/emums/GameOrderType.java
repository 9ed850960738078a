/*
 * Order kinds with Chinese labels. The public field name is separate from Enum.name(), which still
 * returns identifiers such as RECHARGE_CP.
 */
package com.renveno.game.bean.emums;

public enum GameOrderType {
    RECHARGE_CP("SDK游戏充值"),
    RECHARGE_COINS("充值平台币"),
    BUY_CARD("购买省钱卡"),
    BUY_COUPON_PACK("购买优惠券包");

    public final String name;
    GameOrderType(String name) {
        this.name = name;
    }
}
