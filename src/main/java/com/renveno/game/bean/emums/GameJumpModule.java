/*
 * Jump targets for a module (none, home, coupon centre), each with a Chinese label that getValue
 * returns.
 */
package com.renveno.game.bean.emums;

public enum GameJumpModule {
    NOT("无跳转"),
    HOME("首页"),
    COUPON_CENTER("领券中心");
    public String value;

    GameJumpModule(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
