/*
 * Adapter over plain strings whose convert binds nothing, so each row shows its layout exactly as
 * inflated.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeProjectFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeProjectFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
