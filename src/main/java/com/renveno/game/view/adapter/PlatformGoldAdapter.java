/*
 * Renders coin packages as rows with the coin count and a price prefixed by "/￥". The constructor
 * takes only a layout, so the list is handed over later.
 */
package com.renveno.game.view.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCoinsLevel;

public class PlatformGoldAdapter extends BaseQuickAdapter<GameCoinsLevel, BaseViewHolder> {
    public PlatformGoldAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameCoinsLevel item) {
        RelativeLayout platformRelat = helper.getView(R.id.platformRelat);
        // Selection is reapplied from isHasDefault on every bind, so a recycled row never keeps an
        // earlier item's highlight.
        platformRelat.setSelected(item.isHasDefault());

        helper.setText(R.id.p_item_gold_tv,item.getCoins()+"");
        helper.setText(R.id.p_item_price_tv,"/￥"+item.getPrice());
    }
}
