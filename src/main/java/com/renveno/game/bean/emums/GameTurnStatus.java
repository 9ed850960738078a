/*
 * States of a game-transfer record, from waiting through expired, with Chinese descriptions.
 */
package com.renveno.game.bean.emums;

public enum GameTurnStatus {
    WAIT_TURN("待转游"),
    WAIT_REDEEM("待赎回"),
    TURNED("已转游"),
    REDEEMED("已赎回"),
    EXPIRED("已过期");

    public String desc;
    private GameTurnStatus(String desc) {
        this.desc = desc;
    }
}
