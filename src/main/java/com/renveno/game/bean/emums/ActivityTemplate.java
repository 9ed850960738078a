/*
 * Activity templates, each with a fixed Chinese label kept in value.
 */
package com.renveno.game.bean.emums;

public enum ActivityTemplate {
    ACTIVITY("活动期内累计"),
    ACTIVITY2("最低充值限制"),
    WELFARE("单日累计");


    public String value;

    ActivityTemplate(String msg) {
        this.value = msg;
    }
}
