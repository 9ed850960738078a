/*
 * Phone login or binding request holding a mobile number and an SMS code, stored as given; this
 * class checks the format of neither.
 */
package com.renveno.game.bean.request;

/**
 * 手机号登录/绑定请求 (一键登录的token在BaseRequest里)
 */
public class LoginMobileRequest extends BaseRequest {

    //    手机号
    private String mobile;
    //    短信验证码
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
