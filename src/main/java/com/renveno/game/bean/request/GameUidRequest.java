/*
 * Account and password request body; both values are stored as given, with no trimming, hashing or
 * checks in this class.
 */
package com.renveno.game.bean.request;

/**
 * 账号密码登录/注册请求
 */
public class GameUidRequest extends BaseRequest {

    //    账号
    private String uid;
    //    密码
    private String password;

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
