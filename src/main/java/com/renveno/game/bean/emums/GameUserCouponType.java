/*
 * User coupon scope: either a single game or all games.
 */
package com.renveno.game.bean.emums;

public enum GameUserCouponType {
    SINGLE,
    ALL
}
