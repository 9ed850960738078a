/*
 * Binds one VIP level row: it shows the level name and its price framed as a yuan amount, and
 * paints the row's linear container white.
 */
package com.renveno.game.viewv1.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameVipResponse;
import com.renveno.game.view.adapter.GameVipLevelAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class V1GameVipLevelAdapter extends GameVipLevelAdapter {


    public V1GameVipLevelAdapter(int layout) {
        super(layout);
    }

    /**
     * Both arguments are checked first, so a null holder or item throws before any view is
     * touched; the price text puts the raw getPrice() value between a yuan sign and the 元 suffix.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, GameVipResponse gameVipResponse) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(gameVipResponse, "item");
        baseViewHolder.setText(R.id.vip_name_tv, gameVipResponse.getLevelName());
        baseViewHolder.setText(R.id.vip_price_tv, "￥ " + gameVipResponse.getPrice() + "元");

        LinearLayout linearLayout = baseViewHolder.getView(com.comm.lib.R.id.linear);

        int i = (baseViewHolder.getPosition() + 1) % 2;
        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

}
