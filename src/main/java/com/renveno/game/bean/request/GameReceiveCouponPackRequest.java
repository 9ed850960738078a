/*
 * A coupon pack claim request with a log id and a user pack id. It does not extend BaseRequest, so
 * none of the common device fields are included.
 */
package com.renveno.game.bean.request;

public class GameReceiveCouponPackRequest{

    //    领取礼包记录id
    private String logId;
    //    用户礼包id
    private String userPackId;

    public String getLogId() {
        return logId;
    }

    public String getUserPackId() {
        return userPackId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setUserPackId(String userPackId) {
        this.userPackId = userPackId;
    }
}
