/*
 * Client platforms, each with a Chinese label in value.
 */
package com.renveno.game.bean.emums;

public enum Platform {
    ANDROID("安卓"),
    IOS("苹果");
    public String value;

    Platform(String msg) {
        this.value = msg;
    }
}
