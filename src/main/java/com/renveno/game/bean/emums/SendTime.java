/*
 * When activity rewards are issued, each case paired with a Chinese description.
 */
package com.renveno.game.bean.emums;

//活动发放时间
public enum SendTime {
    ENDTOSEND("达标后自动发放"),
    AUDITTENSEND("审核后1-10工作日发放"),
    AUDITTHREESEND("审核后1-3个工作日发放"),
    RECHARGESEND("充值后次日内自动发放"),
    END_OF_ACTIVITY("活动结束后发放"),
    CUSTOMERSERVICE("联系客服申请");

    public String value;
    SendTime(String msg) {
        this.value = msg;
    }
}
