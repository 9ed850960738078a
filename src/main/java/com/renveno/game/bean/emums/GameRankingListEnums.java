/*
 * Ranking-list kinds (hot weekly, new weekly, must-play) with Chinese labels that getValue
 * returns.
 */
package com.renveno.game.bean.emums;

public enum  GameRankingListEnums {
    HOT_WEEKLY_LIST("热门周榜"),
    NEW_WEEKLY_LIST("新游周榜"),
    MUST_PLAY_LIST("必玩榜");
    public String value;

    GameRankingListEnums(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
