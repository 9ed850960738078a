/*
 * Wraps the single tip text shown when paying without platform coins.
 */
package com.renveno.game.bean.response;

/**
 * 非平台币支付特殊提示
 */
public class PlatformGoldTipResponse {

    //    提示文字
    private String tips;

    public String getTips() {
        return tips;
    }
}
