package com.renveno.game.bean.emums;

/**
 * This enum uses BANK where GamePayWay uses BANK_PAY, so names differ across the two.
 */
public enum PayWay {
    ALI_PAY,//支付宝
    WX_PAY,//微信
    BANK,//银行卡
    SYSTEM_COINS//平台币
}
