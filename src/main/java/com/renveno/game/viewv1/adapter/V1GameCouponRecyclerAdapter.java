package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.GameCouponRecyclerAdapter;

/**
 * 游戏代金券: binds like GameCouponRecyclerAdapter, including the claim button djq_receive_tv;
 * only the item layout differs.
 */
public final class V1GameCouponRecyclerAdapter extends GameCouponRecyclerAdapter {

    public V1GameCouponRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }
}
