/*
 * Transfer welfare kinds (immediate, periodic return, all) with Chinese descriptions.
 */
package com.renveno.game.bean.emums;

public enum GameTurnWelfareType {
    AT_ONCE_GIVE("立即送"),
    CYCLE_RETURN("周期返"),
    ALL("全部");

    public String desc;

    GameTurnWelfareType(String desc) {
        this.desc = desc;
    }
}
