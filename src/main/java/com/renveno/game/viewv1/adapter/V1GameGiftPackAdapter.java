package com.renveno.game.viewv1.adapter;

import android.content.Context;

import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.view.adapter.GameGiftPackAdapter;

import java.util.List;

/**
 * 游戏礼包: binds like GameGiftPackAdapter, including the claim button lb_receive_tv; only the item
 * layout differs.
 */
public final class V1GameGiftPackAdapter extends GameGiftPackAdapter {

    public V1GameGiftPackAdapter(Context context, int layoutResId, List<GameGiftPackResponse> data) {
        super(context, layoutResId, data);
    }
}
