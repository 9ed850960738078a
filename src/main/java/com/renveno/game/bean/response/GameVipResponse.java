/*
 * Read-only VIP tier that pairs a level name with the cumulative recharge amount needed for it,
 * held as a double.
 */
package com.renveno.game.bean.response;

/**
 * 游戏VIP等级
 */
public class GameVipResponse {

    //    VIP等级名
    private String levelName;
    //    累计充值金额
    private double price;

    public String getLevelName() {
        return levelName;
    }

    public double getPrice() {
        return price;
    }
}
