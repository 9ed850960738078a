/*
 * Status of a savings card (not opened, in use, expired) with Chinese labels.
 */
package com.renveno.game.bean.emums;

public enum GameCardStatusType {
    NOTOPEN("未开通"),
    USERED("正在使用"),
    EXPIRE("已过期");
    public String value;


    GameCardStatusType(String value) {
        this.value = value;
    }
}
