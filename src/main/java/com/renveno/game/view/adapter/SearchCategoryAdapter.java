/*
 * Binds each HotCategoriesBean from the hot-search response to one row, writing only its name into
 * R.id.s_item_lx_tv.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameHotSearchResponse;

/**
 * 搜索中的热门游戏类别
 */

public class SearchCategoryAdapter extends BaseQuickAdapter<GameHotSearchResponse.HotCategoriesBean, BaseViewHolder> {

    public SearchCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameHotSearchResponse.HotCategoriesBean item) {
        helper.setText(R.id.s_item_lx_tv, item.getName());
    }
}
