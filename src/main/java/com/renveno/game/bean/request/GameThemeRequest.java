/*
 * Paged game-list request for one theme, adding only the theme id to PagerRequest's paging.
 */
package com.renveno.game.bean.request;

/**
 * 某个主题(标签)的游戏列表-分页
 */
public class GameThemeRequest extends PagerRequest {

    //    主题id
    private String themeId;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
