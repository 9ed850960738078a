/*
 * Paged game-list request for one category; paging comes from PagerRequest, and this class adds
 * only the category id.
 */
package com.renveno.game.bean.request;

/**
 * 某个分类的游戏列表-分页
 */
public class GameCategoryRequest extends PagerRequest {

    //    分类id
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
