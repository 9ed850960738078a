package com.renveno.game.bean.emums;

/**
 * Names match GameOrderType but there are no labels, and the types do not convert.
 */
public enum PayType {
    RECHARGE_CP,    //SDK游戏充值
    RECHARGE_COINS, //购买平台币
    BUY_CARD,       //购买卡
    BUY_COUPON_PACK //购买优惠券包
}
