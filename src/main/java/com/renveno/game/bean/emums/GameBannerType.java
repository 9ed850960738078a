/*
 * Banner pointer kinds (game, theme, external link) with Chinese labels.
 */
package com.renveno.game.bean.emums;

public enum GameBannerType {
    POINT_GAMES("游戏"),
    POINT_THEME("专题"),
    POINT_LINK("外链");
    public String value;

    GameBannerType(String msg) {
        this.value = msg;
    }
}
