/*
 * status defaults to false and remark to null, so a response without a status counts as not met.
 */
package com.renveno.game.bean.response;

/**
 * 申请福利前的金额校验: status为false时remark说明原因
 */
public class validateAmountResponse {

    //    是否满足
    private boolean status;
    //    说明
    private String remark;

    public String getRemark() {
        return remark;
    }

    public boolean isStatus() {
        return status;
    }
}
