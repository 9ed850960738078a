/*
 * Home configuration request keyed by theme id; the no-argument constructor leaves themeId null
 * until setThemeId is called.
 */
package com.renveno.game.bean.request;

/**
 * 首页配置请求 (按专题id)
 */
public class NewHomeRequest extends BaseRequest {

    //    专题id
    private String themeId;

    public NewHomeRequest() {
    }

    public NewHomeRequest(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
