/*
 * Game category from the server; the id, name and cover flag are read-only, while hasDefault also
 * has a setter.
 */
package com.renveno.game.bean.response;

/**
 * 游戏分类
 */
public class GameCategoryResponse {

    //    分类id
    private String id;
    //    分类名
    private String name;
    //    是否默认选中
    private boolean hasDefault;
    //    列表是否显示封面
    private boolean hasShowCover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHasDefault() {
        return hasDefault;
    }

    public boolean isHasShowCover() {
        return hasShowCover;
    }

    /**
     * This is the only setter, so it is the only value that can be changed after loading; the
     * other fields keep their loaded values.
     */
    public void setHasDefault(boolean hasDefault) {
        this.hasDefault = hasDefault;
    }
}
