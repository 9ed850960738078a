/*
 * Ways a cumulative-recharge time window is counted, each with a Chinese label in value.
 */
package com.renveno.game.bean.emums;

public enum GameCumRechargeTimeType {
    STARTOPTIONALDAY("起任选一天"),
    DURATIONOPTIONALDAY("期间任选一天"),
    STARTDAY("开始"),
    PERIOD("期间");
    public String value;

    GameCumRechargeTimeType(String value) {
        this.value = value;
    }
}
