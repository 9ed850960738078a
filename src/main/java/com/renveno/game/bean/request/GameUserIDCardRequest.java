/*
 * Real-name verification request holding an ID card number and a real name, which can be set
 * through the two-argument constructor or through the setters.
 */
package com.renveno.game.bean.request;

/**
 * 实名认证请求
 */
public class GameUserIDCardRequest extends BaseRequest {

    //    身份证号
    private String idCard;
    //    真实姓名
    private String realName;

    /**
     * This no-argument form leaves both fields null until the setters run.
     */
    public GameUserIDCardRequest() {
    }

    public GameUserIDCardRequest(String idCard, String realName) {
        this.idCard = idCard;
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
