/*
 * Plain holder for four strings: a cancellation duty tip, a notice URL, rule info and a user id.
 * Each getter returns the field as stored, so any field never set comes back null. The user id has
 * no entry in the sample in the doc comment above.
 */
package com.renveno.game.bean.response;

public class CancelAccountTipBean {

    /**
     * cancelDutyTip : 一旦注销无法登录
     * cancelNoticeUrl :
     * cancelRuleInfo : 把啊大大
     */

    private String cancelDutyTip;
    private String cancelNoticeUrl;
    private String cancelRuleInfo;
    private String userId;

    public String getCancelDutyTip() {
        return cancelDutyTip;
    }

    public String getCancelNoticeUrl() {
        return cancelNoticeUrl;
    }

    public String getCancelRuleInfo() {
        return cancelRuleInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setCancelDutyTip(String cancelDutyTip) {
        this.cancelDutyTip = cancelDutyTip;
    }

    public void setCancelNoticeUrl(String cancelNoticeUrl) {
        this.cancelNoticeUrl = cancelNoticeUrl;
    }

    public void setCancelRuleInfo(String cancelRuleInfo) {
        this.cancelRuleInfo = cancelRuleInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
