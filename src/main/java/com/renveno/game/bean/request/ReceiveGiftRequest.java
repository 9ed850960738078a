/*
 * A gift claim request with a day number, a gift id and a user welfare id. It does not extend
 * BaseRequest, so no device fields are included.
 */
package com.renveno.game.bean.request;

public class ReceiveGiftRequest{

    private int day;
    private String giftId;
    private String userWelfareId;

    public int getDay() {
        return day;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getUserWelfareId() {
        return userWelfareId;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setUserWelfareId(String userWelfareId) {
        this.userWelfareId = userWelfareId;
    }
}
