/*
 * Home-page module kinds (banner, menu, theme, home recommendation) with Chinese labels that
 * getValue returns.
 */
package com.renveno.game.bean.emums;

public enum GameModelType {
    BANNER("AD横幅"),
    MENU("菜单"),
    NAV_THEME("专题"),
    HOME_REC("首页推荐");
    public String value;

    GameModelType(String msg) {
        this.value = msg;
    }

    public String getValue() {
        return value;
    }
}
