/*
 * How activity rewards are delivered, each case paired with a Chinese description.
 */
package com.renveno.game.bean.emums;

//活动发放方式
public enum SendType {
    WELFARESN("福利码发放"),
    CUSTOMERSERVICE("联系客服申请发放"),
    IN_GAME_COLLECTION("游戏内领取"),
    EMAIL("游戏内邮件发放");

    public String value;
    SendType(String msg) {
        this.value = msg;
    }
}
