/*
 * Result of claiming a welfare ad: a single read-only tip string.
 */
package com.renveno.game.bean.response;

/**
 * 领取福利广告结果
 */
public class GameAdWelfareResponse {

    //    领取提示
    private String welfareTip;

    public String getWelfareTip() {
        return welfareTip;
    }
}
