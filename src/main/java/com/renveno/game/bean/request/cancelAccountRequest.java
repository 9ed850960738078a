/*
 * Account deletion request confirmed by password or SMS code; both fields can be set, and the
 * class itself does not require exactly one of them.
 */
package com.renveno.game.bean.request;

/**
 * 注销账号请求: 用密码或短信验证码确认
 */
public class cancelAccountRequest extends BaseRequest {

    //    短信验证码
    private String code;
    //    密码
    private String password;

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
