/*
 * Verification code request holding a mobile number plus a code field; both are stored without
 * checks.
 */
package com.renveno.game.bean.request;

/**
 * 短信/语音验证码请求
 */
public class SmsCodeRequest extends BaseRequest {

    //    手机号
    private String mobile;
    //    验证码
    private String code;

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
