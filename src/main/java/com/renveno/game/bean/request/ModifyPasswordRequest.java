/*
 * Password change request holding an SMS code, a new password and a confirmation copy.
 */
package com.renveno.game.bean.request;

/**
 * 修改/设置密码请求
 */
public class ModifyPasswordRequest extends BaseRequest {

    //    短信验证码
    private String code;
    //    新密码
    private String password;
    //    确认密码
    private String password2;

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getPassword2() {
        return password2;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The two passwords are stored separately and nothing in this class compares them, so any
     * match check has to happen outside it.
     */
    public void setPassword2(String password2) {
        this.password2 = password2;
    }
}
