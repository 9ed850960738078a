/*
 * Two recovery actions, recover and redeem, with Chinese descriptions.
 */
package com.renveno.game.bean.emums;

public enum GameRecoveryType {
    RECOVERY("回收"),
    REDEEM("赎回");

    public String desc;

    GameRecoveryType(String desc) {
        this.desc = desc;
    }
}
