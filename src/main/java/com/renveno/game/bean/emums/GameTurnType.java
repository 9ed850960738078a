/*
 * Two transfer actions, transfer and redeem, with Chinese descriptions.
 */
package com.renveno.game.bean.emums;

public enum GameTurnType {
    TURN("转游"),
    REDEEM("赎回");

    public String desc;
    private GameTurnType(String desc) {
        this.desc = desc;
    }
}
