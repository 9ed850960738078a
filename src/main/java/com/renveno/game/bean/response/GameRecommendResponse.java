/*
 * Recommended game card data: id, icon, name, one tag string and a double score, all read-only
 * with no setters or constructor.
 */
package com.renveno.game.bean.response;

/**
 * 游戏详情页 推荐游戏
 */
public class GameRecommendResponse {

    //    游戏id
    private String id;
    //    图标
    private String icon;
    //    游戏名
    private String name;
    //    标签
    private String tag;
    //    评分
    private double score;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Kept as a double, so fractional scores are preserved.
     */
    public double getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }
}
