/*
 * Destinations for the home-recommendation "more" action, each with a Chinese label in value.
 */
package com.renveno.game.bean.emums;

/**
 * 首页推荐跳转
 */
public enum GameRecommendGotoEnums {
    GOCATEGORY("分类Tab"),
    GOTHEME("专题"),
    NOMORE("无更多");


    public String value;

    GameRecommendGotoEnums(String msg) {
        this.value = msg;
    }
}
