/*
 * Payment methods, each with a Chinese label and a rate.
 */
package com.renveno.game.bean.emums;

public enum GamePayWay {
    /**
     * Every rate is 0.0 as declared. WX_PAY and H5_PAY share the same label, so labels cannot be
     * used to tell constants apart.
     */
    ALI_PAY("支付宝", 0.0),
    WX_PAY("微信支付", 0.0),
    H5_PAY("微信支付", 0.0),
    BANK_PAY("银行卡", 0.0),
    SYSTEM_COINS("系统平台币", 0.0),
    WX_CHINAUMS_PAY("微信银联商务支付", 0.0),
    WX_MINI_PAY("微信小程序", 0.0),
    ALI_MINI_PAY("支付宝小程序", 0.0);

    /**
     * Reading the field gives the label, while name() still returns the constant identifier.
     */
    final  public String name;
    final  public double rate;
    GamePayWay(String name, double rate) {
        this.name = name;
        this.rate = rate;
    }
}
