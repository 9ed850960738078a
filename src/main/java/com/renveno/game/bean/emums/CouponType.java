/*
 * Two coupon kinds: game currency and platform currency.
 */
package com.renveno.game.bean.emums;

public enum CouponType {
    GAMETYPE,           //游戏币
    PLATFORMTYPE,       //平台币
}
