package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.ZhuanYouExchangeActivityAdapter;

/**
 * 转游兑换: one row per game with its players, bound like ZhuanYouExchangeActivityAdapter.
 */
public final class V1ZhuanYouExchangeActivityAdapter extends ZhuanYouExchangeActivityAdapter {

    public V1ZhuanYouExchangeActivityAdapter(int layoutResId, ZhuanYouExchangeActivityAdapter.MyDuiHuanListener listener) {
        super(layoutResId, listener);
    }
}
