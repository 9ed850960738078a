package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.GameListMultiDataAdapter;

/**
 * 主题游戏列表: binds like GameListMultiDataAdapter; only the item layout differs.
 */
public final class V1GameListMultiDataAdapter extends GameListMultiDataAdapter {

    public V1GameListMultiDataAdapter(int layoutResId) {
        super(layoutResId);
    }
}
