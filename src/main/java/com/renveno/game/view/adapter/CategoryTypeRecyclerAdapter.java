/*
 * Renders each game category as one text label, drawing it highlighted or plain according to the
 * item's default flag.
 */
package com.renveno.game.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCategoryResponse;

public class CategoryTypeRecyclerAdapter extends BaseQuickAdapter<GameCategoryResponse, BaseViewHolder> {


    public CategoryTypeRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameCategoryResponse item) {
        TextView typeTv = helper.getView(R.id.type);
        typeTv.setText(item.getName());
        // Both branches set background and text color, so a recycled label that was highlighted
        // for an earlier row goes back to the plain look.
        if (item.isHasDefault()) {
            typeTv.setBackgroundResource(R.drawable.bg_categorytyperecycleradapter2);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        } else {
            typeTv.setBackgroundResource(R.drawable.bg_categorytyperecycleradapter);
            typeTv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
